/*
 * IronSource rewarded-video listener for the movie launch screen; only the reward event acts, and
 * every other event is ignored. When the user earns the reward, it requests the next rewarded
 * video and then starts playing the media given at construction.
 */
package ads.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class IronSourceRewardListener implements RewardedVideoListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public IronSourceRewardListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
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
        // Controle de status de reprodução do anuncio IronSource - Reprodução
        IronSource.loadRewardedVideo();
        activity.playMovie(media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
