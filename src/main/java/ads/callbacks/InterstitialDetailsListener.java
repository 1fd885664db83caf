/*
 * Drives an Audience Network interstitial on the details screen. The ad is shown as soon as it
 * loads. When the user dismisses it, the quality chooser or the downloads dialog opens for the
 * media, as playDirectly selects.
 */
package ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class InterstitialDetailsListener implements InterstitialAdListener {
    public final MovieDetailsActivity activity;
    public final InterstitialAd ad;
    public final boolean playDirectly;
    public final Media media;

    public InterstitialDetailsListener
            (MovieDetailsActivity activity, InterstitialAd ad,
             final boolean playDirectly, final Media media) {
        this.activity = activity;
        this.ad = ad;
        this.playDirectly = playDirectly;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (playDirectly)
            activity.showQualityDialog(media);
        else
            activity.showDownloadsDialog(media);
    }

    /**
     * Errors are ignored, so if the ad fails to load, neither dialog opens through this listener.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad instance held in the field, not the one passed to the callback.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
