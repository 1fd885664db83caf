/*
 * Audience Network interstitial listener that shows its ad as soon as it loads. Once the user
 * dismisses the ad, it opens the stored episodes at the stored index through the latest-episodes
 * listener.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class FacebookEpisodeIndexInterstitialListener implements InterstitialAdListener {
    public final LatestEpisodesAdapter.EpisodeAdListener host;

    public final InterstitialAd ad;
    public final LatestEpisodes episodes;
    public final int index;

    public FacebookEpisodeIndexInterstitialListener(LatestEpisodesAdapter.EpisodeAdListener host, InterstitialAd ad, LatestEpisodes episodes, int index) {
        this.host = host;
        this.ad = ad;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Navigation waits for dismissal, so the episode opens only after the ad was both loaded
        // and shown.
        host.openEpisode(episodes,index);
    }

    /**
     * Errors are ignored, so after a load error the episode is not opened.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad instance held since construction rather than the callback's parameter, so
        // this listener must be attached to that same ad.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
