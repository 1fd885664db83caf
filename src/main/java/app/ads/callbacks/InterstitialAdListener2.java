/*
 * Bridges IronSource interstitial events to AdController.AdRequestHandler. As soon as an
 * interstitial is ready it is shown for the ad unit id from the handler's settings, and closing it
 * passes the stored Media to handler.onAdClosed. The other five callbacks have empty bodies, so a
 * failed load or show never reaches onAdClosed.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.fenlanex.data.local.entity.Media;

public class InterstitialAdListener2 implements InterstitialListener {
    public final AdController.AdRequestHandler handler;
    public final Media operation;

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    public InterstitialAdListener2(AdController.AdRequestHandler handler, Media operation) {
        this.handler = handler;
        this.operation = operation;
    }

    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(this.handler.this$0.settings.get().getAdUnitId());
    }

    @Override
    public void onInterstitialAdClosed() {
        this.handler.onAdClosed(this.operation);
    }
}
