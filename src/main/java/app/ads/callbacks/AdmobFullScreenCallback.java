/*
 * Full-screen callback for an AdMob interstitial started from an InterstitialLoadListener. On
 * dismissal it clears the host owner's adMobInterstitial and opens the quality picker with the
 * listener, index and context saved in that InterstitialLoadListener.
 */
package app.ads.callbacks;

import timber.log.Timber;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Releases the shown AdMob interstitial and opens the quality picker once it is dismissed.
 */
public class AdmobFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadListener owner;

    public AdmobFullScreenCallback(InterstitialLoadListener interstitialLoadListener) {
        this.owner = interstitialLoadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before the picker opens, so the owner holds no finished ad.
        this.owner.host.owner.adMobInterstitial = null;
        Object[] args = new Object[0];
        Timber.d("The ad was dismissed.", args);
        InterstitialLoadListener listener = this.owner;
        listener.host.showQualityPicker(listener.listener, listener.index, listener.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        Timber.d("The ad was shown.", args);
    }
}
