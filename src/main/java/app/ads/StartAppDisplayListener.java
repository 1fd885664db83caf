/*
 * Grants an episode reward to a QualityResultListener as soon as a StartApp ad is displayed, then
 * has the owner's StartApp ad load the next one.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {
    public final EpisodesAdapter.QualityResultListener holder;
    public final LatestEpisodes episode;

    public StartAppDisplayListener(EpisodesAdapter.QualityResultListener holder, LatestEpisodes episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void adDisplayed(Ad ad) {
        this.holder.onRewardEarned(this.episode);
        this.holder.owner.startAppAd.loadAd();
    }

    /**
     * The other three events are ignored, so an ad that fails to show grants nothing.
     */
    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
