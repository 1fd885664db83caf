/*
 * Starts the chosen media in the player once the StartApp ad is hidden; the display and click
 * events are ignored.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** Plays the chosen media once the player's StartApp ad is hidden. */
public final class StartAppAdDisplayListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public StartAppAdDisplayListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    /**
     * Playback waits for the hidden event, so it begins after the ad has left the screen.
     */
    @Override
    public void adHidden(Ad ad) {
        player.playMedia(media);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
