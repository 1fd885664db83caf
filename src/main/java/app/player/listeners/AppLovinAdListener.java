/*
 * Waits for the AppLovin interstitial that the player shows before a chosen media, then starts
 * that media; the load, display and click events need no action.
 */
package app.player.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/** Plays the chosen media once the player's AppLovin interstitial is hidden. */
public final class AppLovinAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppLovinAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    /**
     * Playback starts only once the ad is hidden, so the media begins after the user has left the
     * ad screen, not while the ad is still on top of the player.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        player.playMedia(media);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
