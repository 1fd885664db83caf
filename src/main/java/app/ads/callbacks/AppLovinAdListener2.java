/*
 * AppLovin interstitial listener for a live TV row. Only the hidden event acts: it plays the saved
 * channel through LiveTvAdapter.play and then loads the adapter's next interstitial. Every other
 * event is ignored.
 */
package app.ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.data.local.entity.Media;

/**
 * Plays the live TV channel once the AppLovin interstitial is closed and loads the next one.
 */
public class AppLovinAdListener2 implements MaxAdListener {

    public final LiveTvAdapter.LiveTvViewHolder owner;

    public final Media media;

    public AppLovinAdListener2(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media) {
        this.owner = liveTvViewHolder;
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
        // Plays first and only then calls loadAd on the same shared maxInterstitial, so the
        // adapter's interstitial is loading again for the next row.
        LiveTvAdapter.play(this.owner.adapter, this.media);
        this.owner.adapter.maxInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
