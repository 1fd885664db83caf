/*
 * Appodeal interstitial listener that shows the ad as soon as it loads. Once the user closes it,
 * the listener hands the stored stream item, ad type and context back to
 * InterstitialAdsHandler.proceed. Shown, clicked, expired and failure callbacks are empty.
 */
package app.ads.callbacks;

import android.content.Context;

import app.ads.callbacks.InterstitialAds.InterstitialAdsHandler;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import stream.StreamItem;

public class AppodealInterstitialListener implements InterstitialCallbacks {

    public final InterstitialAdsHandler owner;
    public final Context context;
    public final StreamItem callback;
    public final int adType;

    public AppodealInterstitialListener(
            InterstitialAdsHandler owner, Context context, StreamItem callback, int adType) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.adType = adType;
    }

    @Override public void onInterstitialLoaded(boolean isPrecache) {
        // Appodeal.show needs an Activity here, so the stored context must be the player activity
        // or the cast throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) context, Appodeal.INTERSTITIAL);
    }
    @Override public void onInterstitialClosed() {
        // The callback, ad type and context captured at construction are passed back unchanged, so
        // the owner resumes with the same request that triggered the ad.
        owner.proceed(callback, adType, context);
    }
    @Override public void onInterstitialShown(){}
    @Override public void onInterstitialClicked(){}
    @Override public void onInterstitialExpired(){}
    @Override public void onInterstitialFailedToLoad(){}
    @Override public void onInterstitialShowFailed(){}
}
