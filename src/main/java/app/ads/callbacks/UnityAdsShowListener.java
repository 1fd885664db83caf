/*
 * Unity Ads show listener for an episode row. When the ad completes, it opens the view holder's
 * quality picker with the saved stream item, position and context.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Opens the quality picker for the episode once the Unity ad has finished.
 */
public class UnityAdsShowListener implements IUnityAdsShowListener {

    public final EpisodeAdapter.EpisodeViewHolder callback;

    public final StreamItem media;

    public final int position;

    public final Context context;

    public UnityAdsShowListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, StreamItem streamItem, int position, Context context) {
        this.callback = episodeViewHolder;
        this.media = streamItem;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Called for any completion state, so a skipped ad also leads to the picker. A show
        // failure does not, since onUnityAdsShowFailure does nothing.
        this.callback.showQualityPicker(this.media, this.position, this.context);
    }
}
