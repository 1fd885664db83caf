/*
 * Holds the player, the episode list and the index of the next episode until Appodeal reports its
 * interstitial closed, then plays that episode. The load, show, click and expiry events are left
 * empty.
 */
package app.player.listeners;

import app.home.model.HomeData;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/** Appodeal interstitial before the player's next episode: once closed the episode plays. */
public class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        // Media type "1" means a series episode; anything else, null included, is played as an
        // anime episode at the same index.
        if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }

    @Override
    public void onInterstitialExpired() {
    }
}
