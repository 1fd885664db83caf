/*
 * Appodeal interstitial listener for one media item. It shows the ad once it has loaded, using the
 * context of the AdRequestHandler's host controller. When the ad is closed it calls the handler's
 * continueWithMedia with that media, and every other callback is empty.
 */
package app.ads.callbacks;

import app.ads.callbacks.AdController.AdRequestHandler;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AppodealMediaListener implements InterstitialCallbacks {

    public final AdRequestHandler owner;
    public final Media media;
    public AppodealMediaListener(
            AdRequestHandler owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The context is reached through owner.host, so the host controller's context must be the
        // player activity for this cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) owner.host.context, Appodeal.INTERSTITIAL);
    }
    @Override
    public void onInterstitialClosed() {
        owner.continueWithMedia(media);
    }
    @Override
    public void onInterstitialShown(){}
    @Override
    public void onInterstitialClicked(){}
    @Override
    public void onInterstitialExpired(){}
    @Override
    public void onInterstitialFailedToLoad(){}
    @Override
    public void onInterstitialShowFailed(){}
}
