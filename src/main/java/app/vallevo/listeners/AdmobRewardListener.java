/*
 * Handles the AdMob earned-reward callback for one episode row. The holder, flag, episode and
 * position are captured when the ad is shown, and they decide what opens once the user earns the
 * reward.
 */
package app.vallevo.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import stream.StreamItem;

public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final boolean rewarded;
    public final StreamItem episode;
    public final int position;
    public AdmobRewardListener(SeasonAdapter.EpisodeViewHolder host, boolean rewarded, StreamItem episode, int position) {
        this.host = host;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }
    @Override
    public final void onUserEarnedReward(RewardItem it) {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        boolean rewarded = this.rewarded;
        StreamItem episode = this.episode;
        int position = this.position;
        // The flag is fixed at construction and not read from the RewardItem. When it is true, the
        // holder's source quality dialog opens for this episode and position; otherwise
        // SeasonAdapter.openEpisode opens the episode through the holder's adapter.
        if (rewarded) {
            host.showSourceQualityDialog(episode, position);
        } else {
            SeasonAdapter.openEpisode(host.adapter, episode);
        }
    }
}
