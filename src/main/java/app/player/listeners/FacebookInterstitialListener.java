/*
 * Drives one Audience Network interstitial that is shown before a media item plays. When the ad
 * finishes loading, the listener shows it. When the user dismisses it, the listener hands the
 * stored media to the player's playMedia.
 */
package app.player.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final EasyPlexMainPlayer player;
    /**
     * The ad object this listener serves. onAdLoaded calls show on this field rather than on the
     * Ad parameter it receives.
     */
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener(EasyPlexMainPlayer easyPlexMainPlayer, InterstitialAd interstitialAd, Media media) {
        this.player = easyPlexMainPlayer;
        this.ad = interstitialAd;
        this.media = media;
    }

    /**
     * The displayed, clicked and impression events below are empty and do not affect playback.
     */
    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        Media media = this.media;
        int state = EasyPlexMainPlayer.PLAYER_STATE;
        // Dismissal is the only event in this listener that starts playback.
        easyPlexMainPlayer.playMedia(media);
    }

    /**
     * Errors are swallowed. When the ad fails to load or show, this listener does not call
     * playMedia.
     */
    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as loading succeeds, with no separate readiness step.
        this.ad.show();
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.InterstitialAdListener, com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }
}
