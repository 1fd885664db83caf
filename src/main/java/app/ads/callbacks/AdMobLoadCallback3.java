/*
 * Receives the result of loading an AdMob interstitial for one stream item. On success it stores
 * the ad in the handler's shared field, attaches a content callback that resumes the flow on
 * dismissal, and shows the ad at once. On failure it only clears that field, so this class does
 * not call continueAfterAd on that path.
 */
package app.ads.callbacks;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import stream.StreamItem;

/**
 * AdMob load callback
 */
public class AdMobLoadCallback3 extends InterstitialAdLoadCallback {
    public final Context context;

    public final InterstitialAds.InterstitialAdsHandler owner;
    public final StreamItem item;
    public final int position;

    public AdMobLoadCallback3(InterstitialAds.InterstitialAdsHandler owner, Context context, StreamItem item, int position) {
        this.owner = owner;

        this.context = context;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        owner.outer.adMobInterstitial = null;

    }

    @Override
    public void onAdLoaded(Object unused) {
        // The parameter is declared as Object, so this cast depends on the library delivering an
        // InterstitialAd.
        InterstitialAd ad = (InterstitialAd) unused;
        owner.outer.adMobInterstitial = ad;

        // The content callback must be attached before show is called, or the dismissal that
        // resumes playback would not be seen.
        ad.setFullScreenContentCallback(new AdMobContentCallback(this));
        // show needs an Activity, so context must be an instance of the player activity class or
        // the cast throws ClassCastException.
        ad.show(((EasyPlexMainPlayer) context));
    }

}
