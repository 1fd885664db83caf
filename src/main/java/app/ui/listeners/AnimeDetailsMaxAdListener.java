package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

/**
 * Every ad event callback is empty, so load, display, click and failure events have no effect. The
 * activity argument is not kept.
 */
public class AnimeDetailsMaxAdListener implements MaxAdViewAdListener {
    public AnimeDetailsMaxAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) { }

    @Override
    public void onAdCollapsed(MaxAd ad) { }

    @Override
    public void onAdLoaded(MaxAd ad) { }

    @Override
    public void onAdDisplayed(MaxAd ad) { }

    @Override
    public void onAdHidden(MaxAd ad) { }

    @Override
    public void onAdClicked(MaxAd ad) { }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
}
