/*
 * Connects an Appodeal rewarded video to the live-stream details screen and keeps the activity and
 * the media picked before the ad. Only onRewardedVideoFinished does anything, passing that media
 * to playMedia. The load, show, close, expiry and click callbacks are empty, so a failed or
 * expired ad starts nothing.
 */
package app.streaming;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

/** Appodeal rewarded video on the live-stream details screen: once finished the stream plays. */
public class AppodealRewardedListener implements RewardedVideoCallbacks {
    public final StreamingetailsActivity activity;
    public final Media media;

    public AppodealRewardedListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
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
        // The reward amount and name are ignored; finishing the video is enough.
        activity.playMedia(media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
