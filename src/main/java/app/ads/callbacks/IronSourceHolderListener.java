/*
 * Shows an IronSource interstitial before a stream launch for one holder. When the ad is ready it
 * is shown with the placement from the holder's settings, and when it closes the stored item is
 * launched. Load and show failures are ignored, so the stream starts only after a closed ad.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSourceHolderListener implements InterstitialListener {
    public final InterstitialAds.InterstitialAdsHandler viewHolder;
    public final StreamItem item;
    public final int position;
    public final Context context;
    public IronSourceHolderListener(InterstitialAds.InterstitialAdsHandler viewHolder,
                                    StreamItem item,
                                    int position,
                                    Context context) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
    @Override
    public void onInterstitialAdClosed() {
        viewHolder.launchStream(item, position, context);
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read when the ad becomes ready, not when the listener is built.
        IronSource.showInterstitial(viewHolder.adLauncher.settings.getSettings()
                .getIronsourceInterstitialPlacement());
    }


    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }
}
