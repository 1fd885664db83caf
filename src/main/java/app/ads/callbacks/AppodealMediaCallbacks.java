/*
 * Plays a live TV item once an Appodeal interstitial is closed, after showing that ad as soon as
 * it loads. Load, show and expiry failures are ignored, so playback starts only from
 * onInterstitialClosed.
 */
package app.ads.callbacks;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public class AppodealMediaCallbacks implements InterstitialCallbacks {
    public final LiveTvAdapter adapter;
    public final Media media;
    public AppodealMediaCallbacks(LiveTvAdapter adapter,
                                  Media media) {
        this.adapter = adapter;
        this.media = media;
    }
    @Override
    public void onInterstitialExpired() {

    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // The adapter's context must be the player activity for this cast to pass.
        Appodeal.show(((EasyPlexMainPlayer) adapter.context),Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        LiveTvAdapter.play(adapter, media);
    }
}
