/*
 * Handles Unity Ads show events for the details screen. Only completion has an effect: it opens
 * the quality chooser or the downloads dialog for the media, as playDirectly selects. Failures,
 * starts and clicks are ignored.
 */
package ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {

    public final MovieDetailsActivity activity;
    public final boolean playDirectly;
    public final Media media;

    public UnityShowListener(MovieDetailsActivity activity,
                             final boolean playDirectly,
                             final Media media) {
        this.activity = activity;
        this.playDirectly = playDirectly;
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
        // The completion state is not checked, so a skipped ad also opens the dialog.
        if (playDirectly)
            activity.showQualityDialog(media);
        else
            activity.showDownloadsDialog(media);
    }
}
