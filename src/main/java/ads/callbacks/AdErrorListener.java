/*
 * Shows an Appnext ad error to the user as a toast with the SDK's message, using the details
 * activity's application context.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdError;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import app.util.PlayerUtils;

public final class AdErrorListener implements OnAdError {

    public final MovieDetailsActivity activity;

    public AdErrorListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void adError(String message) {
        PlayerUtils.showToast(activity.getApplicationContext(), message);
    }
}
