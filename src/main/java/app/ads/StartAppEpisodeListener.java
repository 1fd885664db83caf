/*
 * Rewards one episode row through its EpisodeOptionsHandler the moment a StartApp ad appears,
 * using the same type test as the AdMob reward listener.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppEpisodeListener implements AdDisplayListener {
    public final EpisodeListAdapter.EpisodeOptionsHandler holder;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public StartAppEpisodeListener(EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler, String type, LatestEpisodes latestEpisodes, int position) {
        this.holder = episodeOptionsHandler;
        this.type = type;
        this.episode = latestEpisodes;
        this.position = position;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Only the exact string "serie" routes to onSeriesRewarded with the position; every other
        // type calls onEpisodeRewarded. The other three callbacks do nothing, so a failed display
        // grants no reward.
        if (this.type.equals("serie")) {
            this.holder.onSeriesRewarded(this.episode, this.position);
        } else {
            this.holder.onEpisodeRewarded(this.episode);
        }
    }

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
