/*
 * Shows a Facebook interstitial as soon as it loads and starts playback only after the user closes
 * it. If showNext is true, the holder plays the source at the stored index; otherwise
 * Analytics.playStream plays the item on the holder's outer Analytics object. Errors, clicks and
 * impressions are ignored, so playback does not start unless the ad is dismissed.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import stream.StreamItem;

public class InterstitialListener2 implements InterstitialAdListener {
    public final Analytics.AdHolder listener;

    public final InterstitialAd ad;

    /**
     * Picks the branch taken on dismissal: playSource with index when true, playStream when false.
     */
    public final boolean showNext;

    public final StreamItem item;

    /**
     * Read only when showNext is true.
     */
    public final int index;

    public InterstitialListener2(Analytics.AdHolder adHolder, InterstitialAd interstitialAd, boolean nextSource, StreamItem streamItem, int i) {
        listener = adHolder;
        ad = interstitialAd;
        showNext = nextSource;
        item = streamItem;
        index = i;
    }

    @Override
    public void onInterstitialDismissed(Ad ad2) {
        boolean nextSource = showNext;
        if (nextSource) {
            listener.playSource(item, index);
        } else {
            Analytics.playStream(listener.outer, item);
        }
    }

    @Override
    public void onError(Ad ad2, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad2) {
        // Showing the ad from inside the load callback means the ad appears as soon as it is
        // ready, with no separate show step.
        ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad2) {
    }

    @Override
    public void onAdClicked(Ad ad2) {
    }

    @Override
    public void onLoggingImpression(Ad ad2) {
    }
}
