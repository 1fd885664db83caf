/*
 * Handles the result of an AdMob interstitial load for one media item. On success it stores the ad
 * on the owning adapter, attaches an AdMobFullScreenCallback that carries this loader, and shows
 * the ad at once. On failure it clears the stored ad.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AdMobInterstitialLoader extends InterstitialAdLoadCallback {

    public final InterstitialMediaAdapter owner;
    public final Media media;

    public AdMobInterstitialLoader(InterstitialMediaAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.adMobAd = interstitialAd;

        interstitialAd.setFullScreenContentCallback(
                new AdMobFullScreenCallback(this));

        // The owner's context is cast to the player activity, so this throws ClassCastException if
        // the adapter holds any other context.
        interstitialAd.show((EasyPlexMainPlayer) owner.context);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        owner.adMobAd = null;
    }
}
