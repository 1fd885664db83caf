/*
 * Receives Vungle ad-load results for the notification launch screen and ignores all of them; the
 * constructor's activity argument is not kept.
 */
package ads.callbacks;

import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleNotificationLoadListener implements LoadAdCallback {

    public VungleNotificationLoadListener(final MovieNotificationLaunchActivity activity) {

    }

    @Override
    public void onAdLoad(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }
}
