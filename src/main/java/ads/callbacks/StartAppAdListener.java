/*
 * Shows the activity's StartApp ad as soon as one is received; a failed receive is ignored and
 * nothing is shown.
 */
package ads.callbacks;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {


    public final MovieDetailsActivity activity;

    public StartAppAdListener(MovieDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows activity.startAppAd, not the ad argument.
        activity.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
