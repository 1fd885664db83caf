/*
 * Rewarded-video callbacks for Appodeal where only a finished video does anything. When
 * directAction is true, it plays the episode at index through the holder; otherwise it opens the
 * episode for the holder's owner through Analytics.openEpisode. Every other callback is empty, so
 * a failed load, a failed show or an early close leaves the user where they were.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.EpisodeItem;

public class AppodealRewardListener implements RewardedVideoCallbacks {

    public final boolean directAction;
    public final EpisodeItem item;
    public final int index;
    public final Analytics.AdHolder owner;

    public AppodealRewardListener(Analytics.AdHolder owner, boolean directAction, EpisodeItem item, int index) {
        this.owner = owner;
        this.directAction = directAction;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // directAction only chooses the route; the same item is used on both paths, and index is
        // used only on the direct path.
        if (directAction) {
        owner.playEpisode(item, index);
        } else {
            Analytics.openEpisode(owner.owner, item);
        }

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
