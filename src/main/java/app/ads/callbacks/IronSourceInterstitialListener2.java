/*
 * Runs an IronSource interstitial before an episode plays. When the ad is ready it is shown at the
 * placement read from the adapter's settings. When the ad closes, the episode holder's quality
 * picker opens for the stored item, position and context. The failure, open, success and click
 * callbacks are all empty.
 */
package app.ads.callbacks;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import stream.StreamItem;

/**
 * IronSource interstitial callback
 */
public class IronSourceInterstitialListener2 implements InterstitialListener {
    public final Context context;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final StreamItem item;
    public final int position;

    public IronSourceInterstitialListener2(EpisodeAdapter.EpisodeViewHolder owner, StreamItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the settings each time this event fires and is not stored in
        // the listener.
        IronSource.showInterstitial(owner.outer.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

        // Closing is the only event that moves on to quality selection, so the picker opens only
        // after the ad has been shown and closed.
        owner.showQualityPicker(item, position, context);

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }


}
