/*
 * Ties an interstitial ad to an episode row. The ad is shown as soon as it loads, and when the
 * user dismisses it, the row either opens its source-quality dialog or opens the episode,
 * depending on continueAfter. Error, click, impression and display events are ignored, so a failed
 * load neither shows the ad nor opens the episode.
 */
package app.vallevo.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import stream.StreamItem;

public class InterstitialAdCallback implements InterstitialAdListener {

    public final SeasonAdapter.EpisodeViewHolder owner;
    public final InterstitialAd ad;
    public final StreamItem episodes;
    public final int index;
    /**
     * Fixed at construction; true leads to showSourceQualityDialog with the stored episode and
     * index, and false leads to SeasonAdapter.openEpisode.
     */
    public final boolean continueAfter;

    public InterstitialAdCallback(SeasonAdapter.EpisodeViewHolder owner,final InterstitialAd ad,
            final boolean continueAfter1,StreamItem series,  int indexe ) {
        this.owner = owner;
        this.ad = ad;
        continueAfter = continueAfter1;
        episodes = series;
        index = indexe;

    }

    @Override
    public void onError(Ad source, AdError error) {}

    @Override
    public void onAdLoaded(Ad source) {
        // show is called from the load callback itself, so the ad appears as soon as loading
        // finishes.
        ad.show();
    }

    @Override
    public void onAdClicked(Ad source) {}

    @Override
    public void onLoggingImpression(Ad source) {}

    @Override
    public void onInterstitialDisplayed(Ad source) {}

    @Override
    public void onInterstitialDismissed(Ad source) {
        if (continueAfter) {
            owner.showSourceQualityDialog(episodes, index);
        } else {
            SeasonAdapter.openEpisode(owner.outer, episodes);
        }
    }
}
