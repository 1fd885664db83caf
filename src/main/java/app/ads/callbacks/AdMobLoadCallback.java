/*
 * Handles the result of an AdMob interstitial load started for one Media. On success it stores the
 * ad on the owning adapter, adds a dismiss callback that later opens the quality dialog for that
 * media, and shows the ad. On failure it clears the stored ad.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final Media media;
    public final InterstitialAdAdapter owner;

    public AdMobLoadCallback(InterstitialAdAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.adMobAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdAdapter owner = this.owner;
        owner.adMobAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
        // The owner's context is cast to EasyPlexMainPlayer, so showing only works when the
        // adapter lives in that activity.
        interstitialAd.show((EasyPlexMainPlayer) owner.context);
    }
}
