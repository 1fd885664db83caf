/*
 * Vungle play callback bound to one player activity and one media item. When the ad ends, it
 * passes the media to playMedia. Every other event, including the one-argument onAdEnd and
 * onError, is empty.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class PlayerVunglePlayCallback implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public PlayerVunglePlayCallback(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    /**
     * Only this three-argument end event resumes playback. It ignores whether the ad completed and
     * whether its call to action was clicked, so an ad that did not complete still leads to
     * playMedia.
     */
    @Override // com.vungle.warren.PlayAdCallback
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        Media media = this.media;
        // The player state is read into a local and then discarded.
        int state = EasyPlexMainPlayer.PLAYER_STATE;
        easyPlexMainPlayer.playMedia(media);
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void creativeId(String creativeId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void onAdStart(String id) {
    }

    /**
     * This one-argument end event does not start playback; only the three-argument overload above
     * does.
     */
    @Override // com.vungle.warren.PlayAdCallback
    public void onAdEnd(String id) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void onAdClick(String id) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void onAdLeftApplication(String id) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void onAdRewarded(String id) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public void onAdViewed(String id) {
    }

    /**
     * An error reported here does not start the media from this callback.
     */
    @Override // com.vungle.warren.PlayAdCallback
    public void onError(String placementId, VungleException exception) {
    }
}
