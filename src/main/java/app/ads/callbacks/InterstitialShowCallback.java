/*
 * AdMob load callback that records the loaded interstitial on the request handler's owner, or
 * clears that slot when loading fails, and then shows the ad in the owner's context. Work after
 * the ad goes through the AdmobDismissCallback, which receives this object with its host and
 * media.
 */
package app.ads.callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/**
 * Admob interstitial load callback
 */
public class InterstitialShowCallback extends InterstitialAdLoadCallback {
    public final AdController.AdRequestHandler host;
    public final Media media;

    public InterstitialShowCallback(AdController.AdRequestHandler host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        host.owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        host.owner.interstitialAd = interstitialAd;
        // The dismissal callback is attached before show() is called.
        interstitialAd.setFullScreenContentCallback(new AdmobDismissCallback(this));
        // The owner's context must be an EasyPlexMainPlayer, or the cast throws.
        interstitialAd.show((EasyPlexMainPlayer) host.owner.context);
    }
}
