/*
 * Unity Ads show listener for the movie launch screen: failures, starts and clicks are ignored,
 * and completion starts playing the media. onUnityAdsShowComplete does not read the completion
 * state, so playback begins for skipped and completed shows alike.
 */
package ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsShowListener implements IUnityAdsShowListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public UnityAdsShowListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error,
                                      String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Controle de fechamento do anuncio Unity - Reprodução
        activity.playMovie(media);
    }
}
