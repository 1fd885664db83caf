/*
 * Listens to Appodeal rewarded-video events for the notification launch screen and starts playback
 * of the given media when the video finishes. No other event has any effect, so a failed load or
 * show never starts playback through this listener.
 */
package ads.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class AppodealNotificationRewardListener implements RewardedVideoCallbacks {

    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public AppodealNotificationRewardListener
            (MovieNotificationLaunchActivity activity, final Media media) {
        this.activity = activity;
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
    public void onRewardedVideoFinished(double v, String s) {
        // There is no choice to make here: a finished video always goes straight to playback.
        activity.startPlayback(media);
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

    @Override
    public void onRewardedVideoShowFailed() {

    }
}
