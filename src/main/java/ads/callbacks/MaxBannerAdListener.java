/*
 * Receives AppLovin MAX banner events for the details screen but reacts to none of them. Every
 * callback is empty, so attaching this listener changes nothing about the banner or the screen.
 */
package ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public class MaxBannerAdListener implements MaxAdViewAdListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public MaxBannerAdListener(final MovieDetailsActivity activity) {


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
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
