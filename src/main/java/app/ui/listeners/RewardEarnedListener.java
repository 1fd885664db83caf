/*
 * Runs once the user earns a rewarded-ad reward. With useCallback set, it plays the episode at
 * index through AdHolder; otherwise it opens the episode through Analytics.openEpisode. The reward
 * item's type and amount are never read.
 */
package app.ui.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final Analytics.AdHolder outer;
    public final boolean useCallback;
    public final episodes.EpisodeItem source;
    public final int index;

    public RewardEarnedListener(Analytics.AdHolder outer, boolean useCallback, episodes.EpisodeItem source, int index) {
        this.outer = outer;
        this.useCallback = useCallback;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (useCallback) {
            outer.playEpisode(source, index);
        } else {
            Analytics.openEpisode(outer.analytics, source);
        }
    }
}
