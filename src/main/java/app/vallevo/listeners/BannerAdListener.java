/*
 * Receives the event callbacks of the series screen's AppLovin banner. Every callback body is
 * empty, so loading, display, failure, clicks, expansion and collapse change nothing in the app.
 * The activity is kept, but no callback reads it.
 */
package app.vallevo.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.ui.vallevo.ValleVoActivity;

/** Listener of the series screen's AppLovin banner. */
public class BannerAdListener implements MaxAdViewAdListener {
    public final ValleVoActivity activity;

    public BannerAdListener(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The banner shows itself once loaded; nothing else follows.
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

    /**
     * A failed load is not retried here.
     */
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
