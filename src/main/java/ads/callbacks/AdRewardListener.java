/*
 * Handles a finished rewarded video by opening the next step for the held media. That step is the
 * quality dialog when watchOnly was set at construction, otherwise the downloads dialog. Every
 * other listener event is left empty.
 */
package ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class AdRewardListener implements MaxRewardedAdListener {
    public final MovieDetailsActivity activity;
    public final boolean watchOnly;
    public final Media media;


    public AdRewardListener(MovieDetailsActivity activity, boolean isWatchOnly, Media media) {
        this.activity = activity;
        this.watchOnly = isWatchOnly;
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
        if (watchOnly) {
            activity.showQualityDialog(media);
        } else {
            activity.showDownloadsDialog(media);
        }
        // The activity's maxRewardedAd is loaded again right after completion, so an ad can be
        // ready for the next request.
        activity.maxRewardedAd.loadAd();

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }
}
