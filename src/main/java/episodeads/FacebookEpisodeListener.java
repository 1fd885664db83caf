/*
 * Shows a Facebook interstitial as soon as it loads and plays the chosen episode once the viewer
 * dismisses it. The listener holds the ad it controls, so onAdLoaded can show that same ad; only
 * onAdLoaded and onInterstitialDismissed act, and errors, clicks and impressions are passed over.
 */
package episodeads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

/** Facebook interstitial on the episode screen: shown once loaded; when dismissed the episode plays. */
public class FacebookEpisodeListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final LatestEpisodes episode;

    public FacebookEpisodeListener(EpisodeDetailsActivity activity, InterstitialAd interstitialAd, LatestEpisodes episode) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback waits for dismissal, so it starts only after the ad has been shown and closed.
        activity.playEpisode(episode);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
