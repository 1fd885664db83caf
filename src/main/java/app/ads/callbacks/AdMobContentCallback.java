package app.ads.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.logging.AppLogger;

/**
 * AdMob full-screen callback.
 */
public class AdMobContentCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback3 loadCallback;

    public AdMobContentCallback(AdMobLoadCallback3 loadCallback) {
        this.loadCallback = loadCallback;
    }


    /**
     * adMobInterstitial is cleared before continuing, so the dismissed ad is not kept on the
     * owner.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.owner.outer.adMobInterstitial = null;
        AppLogger.DEFAULT.debug("The ad was dismissed.");
        loadCallback.owner.continueAfterAd(loadCallback.item, loadCallback.position, loadCallback.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppLogger.DEFAULT.debug("The ad was shown.");
    }
}
