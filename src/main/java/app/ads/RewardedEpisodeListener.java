/*
 * Bridges the Google Mobile Ads rewarded callback to the episode list. The episode and its list
 * position are captured up front and handed to the adapter listener's openEpisode only when the
 * reward is granted.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.fenlanex.data.model.episode.LatestEpisodes;

/**
 * Opens the episode once the user has earned the reward.
 */
public final class RewardedEpisodeListener implements OnUserEarnedRewardListener {

    public final LatestEpisodesAdapter.EpisodeAdListener owner;
    public final LatestEpisodes episode;
    public final  int position;

    public RewardedEpisodeListener(LatestEpisodesAdapter.EpisodeAdListener owner, LatestEpisodes episode, int position) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.owner.openEpisode( this.episode, this.position);
    }
}
