/*
 * Handles an episode tap that waits behind a Facebook interstitial. The ad is shown as soon as it
 * loads, and when the viewer dismisses it, the stored episode, position and context go to the
 * row's continueAfterAd, which opens the server picker. Click, impression, display and error
 * events do nothing.
 */
package app.ads.callbacks;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import stream.StreamItem;

/** Facebook interstitial before an episode of the player's episode list: shown once loaded, then the episode's servers. */
public class FacebookAdListener implements InterstitialAdListener {
    public final InterstitialAds.InterstitialAdsHandler holder;
    public final InterstitialAd interstitialAd;
    public final StreamItem item;
    public final int position;
    public final Context context;

    public FacebookAdListener(InterstitialAds.InterstitialAdsHandler holder, InterstitialAd interstitialAd, StreamItem item,
                              int position, Context context) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown the moment it loads, so the picker follows only its dismissal.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        holder.continueAfterAd(item, position, context);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
