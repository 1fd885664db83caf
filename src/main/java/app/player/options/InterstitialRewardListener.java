/*
 * Facebook interstitial listener for a history row that shows the wrapped ad as soon as it loads.
 * When the ad is dismissed, it resumes the stored history entry through the row's resumeHistory.
 */
package app.player.options;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.History;

public class InterstitialRewardListener implements InterstitialAdListener {
    public final HistoryAdapter.HistoryViewHolder parent;
    public final InterstitialAd interstitialAd;
    public final History history;

    public InterstitialRewardListener(HistoryAdapter.HistoryViewHolder parent,
                                      InterstitialAd interstitialAd, History history) {
        this.parent = parent;
        this.interstitialAd = interstitialAd;
        this.history = history;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad object the listener was built with, not the ad passed in.
        interstitialAd.show();
    }

    @Override public void onAdClicked(Ad ad) {}
    @Override public void onInterstitialDisplayed(Ad ad) {}
    @Override public void onInterstitialDismissed(Ad ad) {
        parent.resumeHistory(history);
    }
    /**
     * Errors are ignored, so a failed load leaves the history entry unresumed.
     */
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onLoggingImpression(Ad ad) {}
}
