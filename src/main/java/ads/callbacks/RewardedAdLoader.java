/*
 * AdMob rewarded-ad load callback that stores the loaded ad on the movie launch activity, or sets
 * it to null on failure. A null field therefore means no ad is available to show.
 */
package ads.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final MovieNotificationLaunchActivity activity;

    public RewardedAdLoader(MovieNotificationLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
    }
}
