/*
 * Facebook interstitial listener that shows the wrapped ad the moment it finishes loading. When
 * the user dismisses the ad, it hands control back to the host by opening the host's quality
 * dialog for the stored media.
 */
package app.ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;

/**
 * Facebook interstitial ad listener
 */
public class FacebookInterstitialListener4 implements InterstitialAdListener {
    public final InterstitialAdAdapter host;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookInterstitialListener4(InterstitialAdAdapter host, InterstitialAd interstitialAd, Media media) {
        this.host = host;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    /**
     * Errors are ignored, so a failed load never reaches the quality dialog.
     */
    @Override
    public void onError(Ad ad, AdError adError) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {
        host.showQualityDialog(media);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}
}
