/*
 * Handles the result of one AdMob interstitial request made for one media item. On success the ad
 * is stored on the player activity and shown over it, and AdmobFullScreenCallback resumes playback
 * once the ad is dismissed. On failure the stored ad is only cleared.
 */
package app.player.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The activity that receives the ad and later plays the media; show() also uses it as the host
     * activity.
     */
    public final EasyPlexMainPlayer player;
    /**
     * Kept here so that AdmobFullScreenCallback can read it when the ad is dismissed.
     */
    public final Media media;

    public AdmobInterstitialLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.player.interstitialAd = interstitialAd;
        // The dismissal callback is attached before show(), so it sees the whole ad.
        interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
        interstitialAd.show(this.player);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load starts no playback here; only the stored ad is reset to null.
        this.player.interstitialAd = null;
    }
}
