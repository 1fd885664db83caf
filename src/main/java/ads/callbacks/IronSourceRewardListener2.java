/*
 * Handles ironSource rewarded-video events for the details screen and acts only when the user is
 * rewarded. It then opens the quality chooser or the downloads dialog, as playDirectly selects.
 * After that it asks the SDK to load the next rewarded video for a later request.
 */
package ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class IronSourceRewardListener2 implements RewardedVideoListener {


    public final MovieDetailsActivity activity;
    public final Media media;
    public final boolean playDirectly;

    public IronSourceRewardListener2
            (MovieDetailsActivity activity, final boolean playDirectly,
             final Media media) {
        this.activity = activity;
        this.playDirectly = playDirectly;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Closing the ad without a reward does nothing, so the dialogs open only from the rewarded
     * callback.
     */
    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (playDirectly)
            activity.showQualityDialog(media);
        else
            activity.showDownloadsDialog(media);

        // The next video is requested only after this reward has been handled.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
