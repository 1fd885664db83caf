/*
 * Opens the quality dialog for one media item once an AppLovin MAX interstitial is closed, then
 * has the adapter's ad load again. All other ad events have empty bodies.
 */
package app.ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.data.local.entity.Media;

/**
 * AppLovin hidden listener
 */
public class AppLovinHiddenListener implements MaxAdListener {
    public final Media media;
    public final InterstitialMediaAdapter.MediaViewHolder holder;

    public AppLovinHiddenListener(InterstitialMediaAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // showQualityDialog is a static helper on the adapter, so it receives the holder's outer
        // adapter and not the holder itself.
        InterstitialMediaAdapter.showQualityDialog(holder.outer, media);
        holder.outer.applovinAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
