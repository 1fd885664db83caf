/*
 * Starts playback of the given latest episodes on the episode details activity as soon as a
 * StartApp ad is displayed. The hidden, not-displayed and click callbacks do nothing, so a failed
 * display never starts playback.
 */
package app.vallevo.listeners;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppEpisodeListener implements AdDisplayListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;
    public StartAppEpisodeListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {
        // Playback starts when the ad appears, not when it is closed.
        activity.startPlayback(episodes);
    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
