/*
 * Listens to an Applovin MAX interstitial shown before playing one Media. Only onAdHidden acts: it
 * plays the media through the AdRequestHandler and then loads the host's next ad, so one is ready
 * for a later request. The other events are ignored.
 */
package app.ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.fenlanex.data.local.entity.Media;

public class MaxInterstitialListener implements MaxAdListener {
    public final Media media;
    public final AdController.AdRequestHandler owner;

    public MaxInterstitialListener(AdController.AdRequestHandler owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        owner.play(media);
        owner.host.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }
}
