/*
 * Google Mobile Ads full-screen callback for the featured adapter's interstitial. It clears the
 * adapter's stored ad once the ad is dismissed or fails to show.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobMediaFullScreenCallback extends FullScreenContentCallback {
    public final FeaturedAdapter.AdsListener host;

    public AdmobMediaFullScreenCallback(FeaturedAdapter.AdsListener host) {
        this.host = host;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared first because an interstitial is single use; the host then
        // resumes its flow.
        host.adapter.interstitialAd = null;
        host.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only clears the ad and does not call onInterstitialDismissed.
        host.adapter.interstitialAd = null;
    }
}
