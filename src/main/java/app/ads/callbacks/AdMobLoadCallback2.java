/*
 * Receives the result of an AdMob interstitial load for one live TV item. A loaded ad is stored on
 * the adapter, given the dismiss callback and shown at once, while a failed load only clears the
 * stored ad.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AdMobLoadCallback2 extends InterstitialAdLoadCallback {
    public final LiveTvAdapter adapter;
    public final Media media;
    public AdMobLoadCallback2(LiveTvAdapter adapter,
                              Media media) {
        this.adapter = adapter;
        this.media = media;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        // The dismiss callback, which plays the media, is attached before show() is called.
        interstitialAd.setFullScreenContentCallback(new AdMobDismissCallback(this));
        // show() needs an activity, so the adapter's context must be the player activity or this
        // cast throws.
        interstitialAd.show(((EasyPlexMainPlayer) adapter.context));

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nothing else happens on failure, so the media is not played through this class.
        adapter.interstitialAd = null;

    }
}
