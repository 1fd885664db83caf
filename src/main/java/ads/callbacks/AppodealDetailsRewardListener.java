/*
 * Listens to Appodeal rewarded-video events for the movie details screen and ignores every event
 * except a finished video. The playDirectly flag, set at construction, decides what the reward
 * unlocks for the same media: the quality chooser for playback, or the downloads dialog.
 */
package ads.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class AppodealDetailsRewardListener implements RewardedVideoCallbacks {

    public final MovieDetailsActivity activity;
    public final boolean playDirectly;
    public final Media media;

    public AppodealDetailsRewardListener(MovieDetailsActivity activity,
                                         final boolean playDirectly,
                                         final Media media) {
        this.activity = activity;
        this.playDirectly = playDirectly;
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
        // A value of true leads to streaming through the quality chooser, and false opens the
        // downloads dialog instead.
        if (playDirectly)
            activity.showQualityDialog(media);
        else
            activity.showDownloadsDialog(media);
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
