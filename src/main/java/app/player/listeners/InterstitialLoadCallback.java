/*
 * Receives the result of an AdMob interstitial load for the player. On success it stores the ad on
 * the player, attaches a full-screen callback built from this object, and shows the ad at once. On
 * failure it clears the player's stored ad.
 */
package app.player.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.home.model.HomeData;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final EasyPlexMainPlayer player;
    /**
     * Not read in this class; it stays reachable through this object, which is passed to the
     * full-screen callback.
     */
    public final HomeData adHolder;
    public final int requestCode;

    public InterstitialLoadCallback(EasyPlexMainPlayer player, HomeData adHolder, int requestCode) {
        this.player = player;
        this.adHolder=adHolder;
        this.requestCode=requestCode;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Nulled so the player keeps no ad from an earlier load after a failed one.
        player.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        player.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        interstitialAd.show(player);
    }

}
