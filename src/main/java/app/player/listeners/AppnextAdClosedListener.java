/*
 * Plays a chosen episode in the player once the Appnext interstitial before it is closed, keeping
 * the episode list and index until then.
 */
package app.player.listeners;

import app.home.model.HomeData;
import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/** Appnext interstitial before the player's next episode: once closed the episode plays. */
public class AppnextAdClosedListener implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;

    public AppnextAdClosedListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onAdClosed() {
        // Only media type "1" plays as a series episode; any other value, null included, plays the
        // same index as an anime episode.
        if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }
}
