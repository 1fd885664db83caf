/*
 * Runs the Appodeal interstitial for one title in InterstitialMediaAdapter. The ad is shown as
 * soon as it has loaded, and when the user closes it the adapter's quality dialog opens for the
 * stored media. Load, show and expiry failures do nothing, so from here the dialog opens only
 * after a close.
 */
package app.ads.callbacks;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialCallback implements InterstitialCallbacks {
    public final InterstitialMediaAdapter owner;
    public final Media media;

    public AppodealInterstitialCallback(InterstitialMediaAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // owner.context must be an EasyPlexMainPlayer or the cast throws. isPrecache is not
        // checked, so precached loads are shown too.
        Appodeal.show(((EasyPlexMainPlayer) owner.context), Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {}

    @Override
    public void onInterstitialClicked() {}

    @Override
    public void onInterstitialClosed() {
        InterstitialMediaAdapter.showQualityDialog(owner, media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
