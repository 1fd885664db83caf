/*
 * Starts the chosen media once Unity reports that its ad's show is complete; the start, click and
 * failure events do nothing.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Plays the chosen media once the player's Unity ad has been shown. */
public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public UnityAdShowListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    /**
     * The completion state is not read, so a skipped ad starts playback just as a fully watched
     * one does.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        player.playMedia(media);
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
}
