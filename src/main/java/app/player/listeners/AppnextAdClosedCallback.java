/*
 * Keeps the player and the chosen media so that closing the Appnext interstitial starts that media
 * in the player.
 */
package app.player.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/** Plays the chosen media once the player's Appnext interstitial is closed. */
public final class AppnextAdClosedCallback implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppnextAdClosedCallback(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        player.playMedia(media);
    }
}
