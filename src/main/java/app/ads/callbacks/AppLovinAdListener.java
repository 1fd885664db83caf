/*
 * Links an AppLovin interstitial to one stream item. When the ad is hidden, the stored item is
 * launched and a new ad is loaded, and every other event is ignored.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinAdListener implements MaxAdListener {
    public final InterstitialAds.InterstitialAdsHandler viewHolder;
    public final StreamItem item;
    public final int position;
    public final Context context;
    public AppLovinAdListener(InterstitialAds.InterstitialAdsHandler viewHolder,
                              StreamItem item,
                              int position,
                              Context context) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
    @Override
    public void onAdHidden(MaxAd ad) {
        viewHolder.launchStream(item, position, context);
        // Reloading after each hide gives the same interstitial object a fresh ad for the next
        // launch.
        viewHolder.adLauncher.applovinAd.loadAd();
    }
    @Override
    public void onAdClicked(MaxAd ad) {

    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
    @Override
    public void onAdDisplayed(MaxAd ad) {

    }
    /**
     * A failed load is ignored, so this listener launches no stream until an ad has been shown and
     * hidden.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }
}
