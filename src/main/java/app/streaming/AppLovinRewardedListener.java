/*
 * Connects an AppLovin MAX rewarded ad to the live-stream details screen. The listener keeps the
 * activity and the media chosen before the ad was shown. Of all its callbacks, only
 * onRewardedVideoCompleted does anything: it hands that media to playMedia. A failed load or
 * display, a hidden ad or a click leaves the screen unchanged.
 */
package app.streaming;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

/** AppLovin rewarded ad on the live-stream details screen: once the video is completed the stream plays. */
public class AppLovinRewardedListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public AppLovinRewardedListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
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
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Completion is the trigger, not onUserRewarded, so the reward amount and type are never
        // read.
        activity.playMedia(media);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
