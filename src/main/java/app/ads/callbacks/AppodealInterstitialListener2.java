/*
 * Appodeal interstitial callback that shows the ad in the host's player activity as soon as it
 * loads. Once the ad is closed, it opens the host's quality dialog for the stored media. Load
 * failure, show failure and expiry do nothing, so in those cases the dialog never opens.
 */
package app.ads.callbacks;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

/**
 * Appodeal interstitial callback
 */
public class AppodealInterstitialListener2 implements InterstitialCallbacks {
    public final InterstitialAdAdapter host;
    public final Media media;

    public AppodealInterstitialListener2(InterstitialAdAdapter host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override public void onInterstitialLoaded(boolean precache) {
        Appodeal.show((EasyPlexMainPlayer) host.activity, 3);
    }
    @Override public void onInterstitialFailedToLoad() {}
    @Override public void onInterstitialShowFailed() {}
    @Override public void onInterstitialShown() {}
    @Override public void onInterstitialClicked() {}
    @Override public void onInterstitialExpired() {}
    @Override public void onInterstitialClosed() {
        host.showQualityDialog(media);
    }
}
