/*
 * Connects an IronSource rewarded video to the live-stream details screen and keeps the activity
 * and the media chosen before the ad. Only onRewardedVideoAdRewarded does anything, handing that
 * media to playMedia. Opening, closing, start, end, availability changes, show failures and clicks
 * are all ignored, so a failed show leaves the stream unplayed.
 */
package app.streaming;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** IronSource rewarded video on the live-stream details screen: once rewarded the stream plays. */
public class IronSourceRewardedListener implements RewardedVideoListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public IronSourceRewardedListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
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
        // The placement that describes the reward is not read; being rewarded is enough.
        activity.playMedia(media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
