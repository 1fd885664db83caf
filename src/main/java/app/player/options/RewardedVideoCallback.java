/*
 * IronSource rewarded-video listener for a history row that resumes the stored history entry once
 * the reward is granted.
 */
package app.player.options;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.local.entity.History;

public class RewardedVideoCallback implements RewardedVideoListener {
    public final HistoryAdapter.HistoryViewHolder parent;
    public final History history;

    public RewardedVideoCallback(HistoryAdapter.HistoryViewHolder parent, History history) {
        this.parent = parent;
        this.history = history;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Resuming is tied to the reward event, not to the ad closing, so closing early or a show
        // failure leaves the entry unresumed.
        parent.resumeHistory(history);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override public void onRewardedVideoAdEnded() {}
    @Override public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {}
    @Override public void onRewardedVideoAvailabilityChanged(boolean b) {}
    @Override public void onRewardedVideoAdStarted() {}
    @Override public void onRewardedVideoAdClicked(Placement placement) {}
    /**
     * Closing does nothing on its own.
     */
    @Override public void onRewardedVideoAdClosed() {}
}
