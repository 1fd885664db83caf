/*
 * Listens to an AppLovin MAX rewarded ad shown before an episode opens, carrying the episode list
 * and position so the host can open the right one. When the rewarded video completes,
 * rewardEpisode gets both; every other callback is empty, so a failed load or display, or a close
 * before completion, never calls the host.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class EpisodeAdRewardListener implements MaxRewardedAdListener {
    public final LatestEpisodesAdapter.EpisodeAdListener host;
    public final LatestEpisodes episodes;
    /**
     * Position passed unchanged to rewardEpisode alongside the episodes.
     */
    public final int index;

    public EpisodeAdRewardListener(final LatestEpisodesAdapter.EpisodeAdListener host,
                                   final LatestEpisodes episodes,
                                   final int index) {
        this.host = host;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The same pair AdCountdownTimer2 passes on finish, so both reward routes reach the host
        // with identical arguments.
        host.rewardEpisode(episodes, index);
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
