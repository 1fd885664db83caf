/*
 * Starts playback of a chosen episode as soon as an interstitial ad reports that it is on screen,
 * without waiting for it to close. The cast provider's ad flag picks the route: "1" plays the
 * entry as a TV episode, and any other value plays it as an anime episode. Clicks, hiding and
 * failed display are ignored, so an ad that never shows never starts playback from here.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.home.model.HomeData;
import player.CastMediaProvider;

public class AdPlaybackListener
implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final HomeData playlist;
    /**
     * Position in playlist's episode list, passed unchanged to whichever play method runs.
     */
    public final int index;

    public AdPlaybackListener(EasyPlexMainPlayer easyPlexMainPlayer, HomeData homeData, int n) {
        this.player = easyPlexMainPlayer;
        this.playlist = homeData;
        this.index = n;
    }

    @Override
    public void adDisplayed(Ad ad) {
        if (((CastMediaProvider) this.player.getCastProvider()).getAdFlag().equals("1")) {
            this.player.playTvEpisode(this.playlist, this.index);
        } else {
            this.player.playAnimeEpisode(this.playlist, this.index);
        }
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
