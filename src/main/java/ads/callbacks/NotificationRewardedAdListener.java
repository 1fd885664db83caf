/*
 * Listens to an AppLovin MAX rewarded ad on the notification launch screen and acts only when the
 * rewarded video completes. At that point it asks the activity's maxRewardedAd to load the next
 * ad, then starts playback of the media.
 */
package ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class NotificationRewardedAdListener implements MaxRewardedAdListener {

    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationRewardedAdListener(MovieNotificationLaunchActivity activity
            , final Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The next ad is requested before playback begins.
        activity.maxRewardedAd.loadAd();
        activity.startPlayback(media);
    }

    /**
     * Playback is tied to video completion and not to this reward callback, which does nothing.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }
}
