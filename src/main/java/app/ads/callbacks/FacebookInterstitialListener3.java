/*
 * Shows a Facebook interstitial as soon as it loads and plays a live TV item when it is dismissed.
 * The listener keeps the ad it must show, since onAdLoaded only receives an Ad. Errors are
 * ignored, so a failed ad leaves the item unplayed.
 */
package app.ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;

public class FacebookInterstitialListener3 implements InterstitialAdListener {
    public final LiveTvAdapter owner;
    public final InterstitialAd interstitialAd;
    public final Media media;
    public FacebookInterstitialListener3(LiveTvAdapter owner,
                                         InterstitialAd interstitialAd,
                                         Media media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        LiveTvAdapter.play(owner, media);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
