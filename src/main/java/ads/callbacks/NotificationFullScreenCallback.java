/*
 * Manages a Google rewarded ad shown on the notification launch screen. After a dismissal it
 * clears the activity's reference and requests a new rewarded ad with the configured unit id,
 * handing the result to a RewardedAdLoader. A failed show only clears the reference.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

import app.ui.listeners.AdsHelper;

public class NotificationFullScreenCallback extends FullScreenContentCallback {

    public final MovieNotificationLaunchActivity activity;

    public NotificationFullScreenCallback
            (MovieNotificationLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        AdRequest request = AdsHelper.createAdRequest();
        // The load result goes to RewardedAdLoader, not back to this callback.
        RewardedAd.load(activity, activity.appConfig.getConfig().getRewardedAdUnitId(),
                request, new RewardedAdLoader(activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.rewardedAd = null;
    }
}
