/*
 * Listens to an AppLovin MAX interstitial that is shown before an episode plays. Only the hidden
 * event does anything. It opens the episode holder's quality picker for the stored item, position
 * and context, then starts loading the next interstitial on the adapter's shared ad object. Every
 * other event is left empty.
 */
package app.ads.callbacks;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import stream.StreamItem;

/**
 * AppLovin hidden listener.
 */
public class AppLovinCloseListener implements MaxAdListener {
    public final Context context;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final StreamItem item;
    public final int position;

    public AppLovinCloseListener(EpisodeAdapter.EpisodeViewHolder owner, StreamItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        owner.showQualityPicker(item, position, context);
        // Loading again after the ad is hidden prepares an ad for the next tap. This runs after
        // the picker has been opened, so the load does not hold up the picker.
        owner.outer.maxInterstitialAd.loadAd();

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
