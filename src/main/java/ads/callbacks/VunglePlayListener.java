/*
 * Handles Vungle playback events on the notification launch screen. It starts playback of the
 * media when the ad ends, through the three-argument onAdEnd. Every other event, including errors
 * and rewards, is ignored.
 */
package ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayListener implements PlayAdCallback {

    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public VunglePlayListener(MovieNotificationLaunchActivity activity,
                              final Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdStart(String placementId) {

    }

    /**
     * This single-argument onAdEnd does nothing, so playback depends on the three-argument form
     * being called.
     */
    @Override
    public void onAdEnd(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // Playback starts whatever the completed and clicked flags say.
        activity.startPlayback(media);
    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdViewed(String placementId) {

    }
}
