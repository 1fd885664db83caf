/*
 * Connects a Unity Ads show to the live-stream details screen and keeps the activity and the
 * chosen media. Only onUnityAdsShowComplete does anything, passing that media to playMedia. A show
 * failure, start or click does nothing.
 */
package app.streaming;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Unity rewarded ad on the live-stream details screen: once shown to its end the stream plays. */
public class UnityRewardedListener implements IUnityAdsShowListener {
    public final StreamingetailsActivity activity;
    public final Media media;

    public UnityRewardedListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not checked, so a skipped show passes the media on just as a
        // completed one does.
        activity.playMedia(media);
    }
}
