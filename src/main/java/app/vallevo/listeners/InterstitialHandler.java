/*
 * Audience Network interstitial listener that shows the ad as soon as it loads and, once the user
 * dismisses it, asks the activity to play the stored history entry and media. Errors, clicks and
 * impressions are ignored, so a load error never reaches playHistory.
 */
package app.vallevo.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public class InterstitialHandler implements InterstitialAdListener {
    public final ValleVoActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    public InterstitialHandler(ValleVoActivity activity, InterstitialAd ad, History history, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the captured InterstitialAd field, not the Ad parameter passed in.
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only path that starts playback.
        activity.playHistory(history, media);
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
