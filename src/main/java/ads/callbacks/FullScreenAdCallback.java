/*
 * Follows a Google rewarded ad shown on the details screen. It drops the activity's rewardedAd
 * reference once the ad has been used, and loads a fresh ad after a dismissal.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final MovieDetailsActivity activity;

    public FullScreenAdCallback
            (MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload happens here; the reference is only cleared, so the spent ad is not shown
        // again.
        activity.rewardedAd = null;
    }
}
