/*
 * IronSource rewarded-video listener that acts only once the reward is granted. It follows the
 * same directAction rule as the Appodeal and StartApp listeners: it either plays the episode at
 * index through the holder or opens it for the holder's owner. Every other callback is empty, so
 * closing the ad before the reward, or a failed show, triggers nothing.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import episodes.EpisodeItem;

public class RewardedVideoAdListener implements RewardedVideoListener {

    public final boolean directAction;
    public final EpisodeItem item;
    public final Analytics.AdHolder owner;
    public final int index;

    public RewardedVideoAdListener(Analytics.AdHolder owner, boolean directAction, EpisodeItem item, int index) {
        this.owner = owner;
        this.directAction = directAction;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The item and index are captured when the listener is built, so the reward plays the
        // episode that was chosen then.
        if (directAction) {
            owner.playEpisode(item, index);
        } else {
            Analytics.openEpisode(owner.owner, item);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
