/*
 * Vungle play callback for the episodes adapter. When an ad ends, it opens the stored episodes
 * through the adapter's listener and immediately starts loading the next ad for the placement id
 * in the app settings. No other event does anything.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleEpisodeCallback implements PlayAdCallback {
    public final EpisodesAdapter.QualityResultListener holder;
    public final LatestEpisodes episodes;

    public VungleEpisodeCallback(EpisodesAdapter.QualityResultListener holder, LatestEpisodes episodes) {
        this.holder = holder;
        this.episodes = episodes;
    }

    @Override
    public void onAdStart(String id) {

    }

    /**
     * The single-argument onAdEnd does nothing; only the three-argument form below navigates.
     */
    @Override
    public void onAdEnd(String id) {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Runs whether or not the ad was completed or its call to action tapped, since neither
        // flag is read.
        holder.openEpisode(episodes);
        // Loads the placement again so a later request can play an ad. The load result is ignored,
        // so a failed load is not retried here.
        Vungle.loadAd(holder.adapter.settingsManager.getSettings().getVunglePlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {

            }

            @Override
            public void onError(String s, VungleException exception) {

            }
        });
    }

    @Override
    public void onError(String id, VungleException exception) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdViewed(String id) {

    }
}
