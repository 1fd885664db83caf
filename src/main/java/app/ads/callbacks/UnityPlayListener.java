/*
 * Plays a live TV channel through LiveTvAdapter.play when a Unity Ads show completes, whatever the
 * completion state. A skipped ad therefore still starts playback. The failure, start and click
 * events are empty.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads show listener
 */
public class UnityPlayListener implements IUnityAdsShowListener {
    public final Media media;
    public final LiveTvAdapter adapter;

    public UnityPlayListener(LiveTvAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // play also clears the adapter's adsPending, so the next bind prepares a new ad.
        LiveTvAdapter.play(adapter, media);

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
}
