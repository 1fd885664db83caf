/*
 * Audience Network interstitial listener for the episodes adapter. It shows its stored ad once
 * loaded and opens the stored episodes when that ad is dismissed.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class FacebookEpisodeInterstitialListener implements InterstitialAdListener {
    public final EpisodesAdapter.QualityResultListener host;

    public final InterstitialAd ad;
    public final LatestEpisodes episodes;

    public FacebookEpisodeInterstitialListener(EpisodesAdapter.QualityResultListener host, InterstitialAd ad, LatestEpisodes episodes) {
        this.host = host;
        this.ad = ad;
        this.episodes = episodes;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Nothing else navigates, so a load error, which is ignored below, leaves the episodes
        // unopened.
        host.openEpisode(episodes);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the stored ad, so display starts as soon as loading completes for the instance this
        // listener was built with.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
