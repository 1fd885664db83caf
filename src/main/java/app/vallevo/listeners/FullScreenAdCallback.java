/*
 * Google Mobile Ads full-screen callback tied to one ValleVoActivity; it clears the activity's
 * interstitialAd field once the ad is dismissed or fails to show.
 */
package app.vallevo.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final ValleVoActivity activity;

    public FullScreenAdCallback(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before onInterstitialFinished runs, so that call already sees interstitialAd as
        // null.
        activity.interstitialAd = null;
        activity.onInterstitialFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only clears the field; unlike dismissal, onInterstitialFinished is not
        // called.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
