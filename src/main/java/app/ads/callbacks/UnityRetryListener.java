/*
 * Continues the interstitial handler's flow for a stored stream item once a Unity Ads show
 * completes. The failure, start and click callbacks are empty, so completion is the only event
 * that passes the item, position and context on to continueAfterAd.
 */
package app.ads.callbacks;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import stream.StreamItem;

/**
 * Unity Ads completion listener.
 */
public class UnityRetryListener implements IUnityAdsShowListener {
    public final InterstitialAds.InterstitialAdsHandler owner;
    public final StreamItem item;
    public final int position;
    public final Context context;

    public UnityRetryListener(InterstitialAds.InterstitialAdsHandler owner, StreamItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
    }

    @Override
    public void onUnityAdsShowStart(String s) {
    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not read, so a skipped ad and a fully watched ad both continue.
        owner.continueAfterAd(item, position, context);
    }
}
