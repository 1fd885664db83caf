/*
 * Plays the stored media through an AdController.AdRequestHandler once a Vungle ad ends. Only the
 * three-argument onAdEnd acts, and it plays the media whether or not the ad completed or its call
 * to action was clicked. Errors and all other events return without action, so a play error never
 * starts playback from here.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayCallback implements PlayAdCallback {

    public final AdController.AdRequestHandler listener;
    public final Media media;

    public VunglePlayCallback(AdController.AdRequestHandler listener, Media media) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public void onAdStart(String id) {
        // Video ad started
    }

    @Override
    public void onAdEnd(String id) {
        // Video ad ended.
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Skipping the ad still plays the media, since completed is not checked.
        listener.playMedia(media);
    }

    @Override
    public void onAdClick(String id) {
        // User clicked on ad
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
        // User left app
    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void creativeId(String id) {

    }
}
