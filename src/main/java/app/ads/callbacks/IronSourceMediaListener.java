/*
 * Links an IronSource interstitial to the media adapter. Readiness shows the ad with the
 * configured placement, and closing it opens the quality dialog for the stored media, which also
 * resets the adapter's ad flag. Other events are ignored, so a failed ad never opens the dialog
 * here.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.fenlanex.data.local.entity.Media;

public class IronSourceMediaListener implements InterstitialListener {
    public final InterstitialMediaAdapter adapter;
    public final Media media;
    public IronSourceMediaListener(InterstitialMediaAdapter adapter,
                                   Media media) {
        this.adapter = adapter;
        this.media = media;
    }
    @Override
    public void onInterstitialAdClosed() {
        InterstitialMediaAdapter.showQualityDialog(adapter, media);
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement comes from the adapter's settings each time an ad is ready.
        IronSource.showInterstitial(adapter.settings.getSettings()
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
