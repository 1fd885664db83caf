/*
 * Drives an Audience Network interstitial on the notification launch screen. The ad is shown as
 * soon as it loads, and dismissing it starts playback of the media. Load errors are ignored, so
 * playback does not start through this listener if the ad never appears.
 */
package ads.callbacks;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class NotificationInterstitialListener implements InterstitialAdListener {

    public final MovieNotificationLaunchActivity activity;
    public final InterstitialAd ad;
    public final Media media;

    public NotificationInterstitialListener
            (final MovieNotificationLaunchActivity activity, InterstitialAd ad, final Media media) {
        this.activity = activity;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startPlayback(media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad held in the field, not the callback's argument.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
