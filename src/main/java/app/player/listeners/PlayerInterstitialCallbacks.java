/*
 * Appodeal interstitial callbacks bound to one player activity and one media item. Closing the
 * interstitial starts that media through playMedia. Each of the other six events is empty.
 */
package app.player.listeners;

import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class PlayerInterstitialCallbacks implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public PlayerInterstitialCallbacks(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialLoaded(boolean b) {
    }

    /**
     * A failed load does nothing here. The failed show and the expiry events below are also empty,
     * so none of them starts playback.
     */
    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialFailedToLoad() {
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialShown() {
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialShowFailed() {
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialExpired() {
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialClicked() {
    }

    /**
     * Closing is the single path back to playback. It passes the media that was captured when this
     * object was constructed.
     */
    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialClosed() {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        Media media = this.media;
        // The player state is read into a local and not used afterwards.
        int state = EasyPlexMainPlayer.PLAYER_STATE;
        easyPlexMainPlayer.playMedia(media);
    }
}
