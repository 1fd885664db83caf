/*
 * AppLovin MAX listener that acts only when an interstitial is hidden. It then opens the quality
 * dialog for its media through the view holder's adapter and reloads the adapter's MAX ad. The
 * load, display, click and failure callbacks do nothing.
 */
package app.ads.callbacks;

import app.ads.callbacks.InterstitialAdAdapter.InterstitialViewHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.data.local.entity.Media;

public class MaxInterstitialListener2 implements MaxAdListener {

    public final InterstitialViewHolder owner;
    public final Media media;

    public MaxInterstitialListener2(
            InterstitialViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdHidden(MaxAd maxAd){
        // Interstitial ad is hidden. Pre-load the next ad.
        owner.adapter.showQualityDialog(media);
        // The reload goes to the same ad object held by the adapter, not to an ad owned by this
        // listener.
        owner.adapter.applovinAd.loadAd();
    }

    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdClicked(MaxAd ad) {}
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
