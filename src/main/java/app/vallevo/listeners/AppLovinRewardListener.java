/*
 * Waits for the AppLovin rewarded video to finish, then asks the activity to resume the series
 * from the given history record. The activity, history and media are captured at construction and
 * passed through unchanged. Every other callback is empty, so a failed load or display, or a
 * hidden ad, never starts playback.
 */
package app.vallevo.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

/** AppLovin rewarded ad before resuming a series from its history: once completed the episode plays. */
public class AppLovinRewardListener implements MaxRewardedAdListener {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public AppLovinRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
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
        activity.playSerieFromHistory(history, media);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
