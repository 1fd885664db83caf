/*
 * Appodeal rewarded-video callbacks that resume playback of a stored history entry. Only
 * onRewardedVideoFinished acts, calling the activity's playHistory with the captured History and
 * Media; every other event, including a failed show or a close, is ignored.
 */
package app.vallevo.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

public class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoHandler(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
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
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are not used; finishing the video is the only condition.
        activity.playHistory(history, media);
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
