/*
 * Shows the IronSource interstitial as soon as it is ready, at the placement named in the
 * adapter's settings. When the user closes it, the adapter's quality dialog opens for the stored
 * media. Load and show failures are ignored, so those outcomes never open the dialog from here.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.fenlanex.data.local.entity.Media;

public class IronSourceInterstitialListener implements InterstitialListener {
    public final InterstitialAdAdapter adapter;
    public final Media media;

    public IronSourceInterstitialListener(InterstitialAdAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement comes from the same settings object whose app key InterstitialAdAdapter
        // used to initialise IronSource.
        IronSource.showInterstitial(adapter.playerConfig.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}

    @Override
    public void onInterstitialAdOpened() {}

    @Override
    public void onInterstitialAdClosed() {
        adapter.showQualityDialog(media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {}

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {}

    @Override
    public void onInterstitialAdClicked() {}
}
