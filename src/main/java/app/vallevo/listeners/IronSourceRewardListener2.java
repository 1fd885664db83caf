/*
 * Resumes the series from the given history record once IronSource reports the rewarded video's
 * reward. The activity, history and media are fixed at construction. All other callbacks are
 * empty, so closing the ad or a show failure without a reward never starts playback.
 */
package app.vallevo.listeners;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** IronSource rewarded video before resuming a series from its history. */
public class IronSourceRewardListener2 implements RewardedVideoListener {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public IronSourceRewardListener2(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Only this callback reads the captured fields.
        activity.playSerieFromHistory(history, media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
