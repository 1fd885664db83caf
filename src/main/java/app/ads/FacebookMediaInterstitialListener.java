/*
 * Audience Network interstitial listener for the featured adapter. It shows its stored ad once
 * loaded and, on dismissal, opens the stored media on the screen matched to its type string.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;

import app.ui.listeners.BufferUtils;

public class FacebookMediaInterstitialListener implements InterstitialAdListener {
    public final FeaturedAdapter.AdsListener host;

    public final InterstitialAd ad;
    public final String type;
    public final Media media;

    public FacebookMediaInterstitialListener(FeaturedAdapter.AdsListener host, InterstitialAd ad, String type, Media media) {
        this.host = host;
        this.ad = ad;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
            // "movie", "serie", "anime" and "streaming" map to openMovie, openSerie, openAnime and
            // openStreaming. Any other string throws IllegalStateException naming it, raised
            // inside the ad SDK's dismissal callback.
            switch (type) {
                case "movie" -> host.openMovie(media);
                case "serie" -> host.openSerie(media);
                case "anime" -> host.openAnime(media);
                case "streaming" -> host.openStreaming(media);
                default -> throw new IllegalStateException(BufferUtils.newBuilderWith("Unexpected value: ").append(type).toString());
            }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the instance given at construction, not the parameter.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
