/*
 * Google Mobile Ads full-screen callback for the episodes adapter's interstitial. It drops the
 * adapter's ad reference when the ad is dismissed or cannot show, and continues through the host
 * only after dismissal.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobEpisodeFullScreenCallback extends FullScreenContentCallback {
    public final EpisodesAdapter.QualityResultListener host;

    public AdmobEpisodeFullScreenCallback(EpisodesAdapter.QualityResultListener host) {
        this.host = host;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before the host continues, because a full-screen ad can be shown only once and
        // must be loaded again.
        host.adapter.interstitialAd = null;
        host.onInterstitialDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Only the reference is dropped here. onInterstitialDismissed is not called, so a failed
        // show never reaches the host's next step.
        host.adapter.interstitialAd = null;
    }
}
