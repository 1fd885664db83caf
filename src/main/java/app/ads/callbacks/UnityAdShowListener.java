/*
 * Unity Ads show listener for one media item. When the ad finishes showing, the listener opens the
 * quality dialog for that media through InterstitialMediaAdapter's static helper, whatever the
 * completion state. Click, start and failure callbacks do nothing.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdShowListener implements IUnityAdsShowListener {

    public final InterstitialMediaAdapter owner;
    public final Media media;

    public UnityAdShowListener(
            InterstitialMediaAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public void onUnityAdsShowClick(String placementId) {}
    @Override public void onUnityAdsShowStart(String placementId) {}
    @Override public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        InterstitialMediaAdapter.showQualityDialog(owner, media);
    }
}
