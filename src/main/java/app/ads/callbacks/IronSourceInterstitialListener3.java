/*
 * IronSource interstitial listener for a live TV row. When the ad reports ready, it is shown with
 * the interstitial placement id from the adapter's app config. When it closes, the saved channel
 * is played through LiveTvAdapter.play. Load and show failures do nothing here, so in those cases
 * the channel is not started by this listener.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.fenlanex.data.local.entity.Media;

/**
 * Shows the IronSource interstitial as soon as it is ready and plays the live TV channel
 * once it is closed.
 */
public class IronSourceInterstitialListener3 implements InterstitialListener {

    public final LiveTvAdapter.LiveTvViewHolder owner;

    public final Media media;

    public IronSourceInterstitialListener3(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media) {
        this.owner = liveTvViewHolder;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // Because the ad is shown from the ready event, the caller only has to start the load.
        IronSource.showInterstitial(this.owner.adapter.appConfig.getSettings().getIronSourceInterstitialPlacementId());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdOpened() {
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

    @Override
    public void onInterstitialAdClosed() {
        LiveTvAdapter.play(this.owner.adapter, this.media);
    }
}
