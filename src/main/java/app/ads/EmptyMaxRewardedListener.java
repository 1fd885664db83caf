/*
 * Listens to an AppLovin MAX rewarded ad and grants the episodes to the host as soon as the
 * rewarded video completes. Every other callback is empty, including onUserRewarded, so the grant
 * depends on video completion rather than on the SDK's separate reward event, and load or display
 * failures grant nothing.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class EmptyMaxRewardedListener implements MaxRewardedAdListener {
    public final EpisodesAdapter.QualityResultListener host;
    public final LatestEpisodes episodes;

    public EmptyMaxRewardedListener(final EpisodesAdapter.QualityResultListener host,
                                    final LatestEpisodes episodes) {

        this.host = host;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        // The MaxAd argument is not read, so the grant is the same whichever ad was served.
        host.onRewardGranted(episodes);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // callback not required
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // callback not required
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // callback not required
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // callback not required
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // callback not required
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // callback not required
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        // callback not required
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // callback not required
    }
}
