/*
 * Starts playback of one given media item on the player once the ad SDK reports that an ad was
 * displayed; the hidden, not-displayed and click events do nothing.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class MediaAdDisplayListener implements AdDisplayListener {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public MediaAdDisplayListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {
        // Playback waits for this event, so if the ad is never displayed, this listener does not
        // start the media.
        player.playMedia(media);

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }
}
