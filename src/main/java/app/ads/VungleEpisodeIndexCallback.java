/*
 * Vungle play callback for the latest-episodes list. When an ad ends, it opens the stored episodes
 * at the stored index and starts loading another ad for the placement id in the settings, ignoring
 * all other events.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleEpisodeIndexCallback implements PlayAdCallback {
    public final LatestEpisodesAdapter.EpisodeAdListener host;
    public final LatestEpisodes episodes;
    public final int index;

    public VungleEpisodeIndexCallback(LatestEpisodesAdapter.EpisodeAdListener host, LatestEpisodes episodes, int index) {
        this.host = host;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdEnd(String id) {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Neither the completed nor the call-to-action flag is checked, so an ad that ends without
        // completion still opens the episode. It opens at the index captured when the ad was
        // requested.
        host.openEpisode(episodes,index);
        // The placement id is read from the settings at this moment, and both load success and
        // load errors are ignored.
        Vungle.loadAd(host.adapter.settingsManager.getSettings().getVunglePlacementId(), new LoadAdCallback() {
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
