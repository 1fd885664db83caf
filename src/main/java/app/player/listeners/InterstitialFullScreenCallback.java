package app.player.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the AdMob interstitial shown before the next episode: once dismissed,
 * the episode plays (as a series episode when the media type is "1", else as an anime episode).
 */
public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.player.interstitialAd = null;
        if ("1".equals(owner.player.getPresenter().getMediaType())) {
            owner.player.playTvEpisode(owner.adHolder, owner.requestCode);
        } else {
            owner.player.playAnimeEpisode(owner.adHolder, owner.requestCode);
        }
    }
}
