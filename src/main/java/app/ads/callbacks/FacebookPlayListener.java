/*
 * Facebook interstitial listener for an episode row that shows the wrapped ad as soon as it loads.
 * When the ad is dismissed, it opens the row's quality picker for the stored stream item, index
 * and context.
 */
package app.ads.callbacks;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import stream.StreamItem;

/**
 * Facebook interstitial ad listener
 */
public class FacebookPlayListener implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder host;
    public final InterstitialAd interstitialAd;
    public final StreamItem listener;
    public final int index;
    public final Context context;

    public FacebookPlayListener(EpisodeAdapter.EpisodeViewHolder host, InterstitialAd interstitialAd, StreamItem listener, int index, Context context) {
        this.host = host;
        this.interstitialAd = interstitialAd;
        this.listener = listener;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    /**
     * A load or show error is ignored, so the quality picker opens only after a displayed ad has
     * been dismissed.
     */
    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The three values captured at construction are passed through unchanged.
        host.showQualityPicker(listener, index, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}
}
