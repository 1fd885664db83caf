/*
 * Listens for display events of a StartApp ad shown before an episode. Once the ad is on screen,
 * it starts the held episode and asks the adapter's ad object to load again. The hidden, clicked
 * and not-displayed events do nothing.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class AdDisplayCallback implements AdDisplayListener {

    public final LatestEpisodesAdapter.EpisodeAdListener listener;
    public final LatestEpisodes episodes;
    public final int episodeIndex;

    public AdDisplayCallback(LatestEpisodesAdapter.EpisodeAdListener listener, LatestEpisodes episodes, int episodeIndex) {
        this.listener = listener;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
    }

    @Override
    public void adDisplayed(Ad ad) {
        listener.playEpisode(episodes, episodeIndex);
        // Reloading right after display keeps another ad loading for the next episode tap handled
        // by the same adapter.
        listener.owner.startAppAd.loadAd();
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
