/*
 * Unity Ads show listener that resumes the request handler's flow for the stored media when an ad
 * show completes.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity ads show callback
 */
public class UnityShowListener implements IUnityAdsShowListener {
    public final AdController.AdRequestHandler host;
    public final Media media;

    public UnityShowListener(AdController.AdRequestHandler host, Media media) {
        this.host = host;
        this.media = media;
    }

    /**
     * A show failure is ignored, so onAdFinished runs only through the completion callback.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

    @Override
    public void onUnityAdsShowStart(String placementId) {}

    @Override
    public void onUnityAdsShowClick(String placementId) {}

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs whatever the completion state is.
        host.onAdFinished(media);
    }
}
