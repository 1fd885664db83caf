/*
 * Drives the player's IronSource interstitial. The listener shows the ad as soon as it is ready,
 * and on close it plays whatever it was built for. That is either a single media, or an episode
 * given by list and index.
 */
package app.player.listeners;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.home.model.HomeData;

/**
 * The player's IronSource interstitial: shown once loaded; when it closes, the chosen media plays,
 * or the chosen episode of the list (as a series episode when the media type is "1", else as an
 * anime episode).
 */
public final class IronSourceInterstitialListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    /**
     * Non-null only when the media constructor was used; episodes is then null and index 0.
     */
    public final Media media;
    /**
     * Set only by the episode constructor, which leaves media null.
     */
    public final HomeData episodes;
    public final int index;

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, Media media) {
        this(player, media, null, 0);
    }

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this(player, null, episodes, index);
    }

    /**
     * Both public constructors end here, so exactly one of media and episodes is filled, and
     * onInterstitialAdClosed chooses its branch by which one it is.
     */
    private IronSourceInterstitialListener(EasyPlexMainPlayer player, Media media, HomeData episodes, int index) {
        this.player = player;
        this.media = media;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement id is read from the player's settings at the moment the ad becomes ready,
        // and the ad is shown right away.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronSourceInterstitialPlacementId());
    }

    @Override
    public void onInterstitialAdClosed() {
        // A media given to the constructor takes precedence. Otherwise the stored episode plays,
        // as a series episode only for media type "1" and as an anime episode for any other value,
        // null included.
        if (media != null) {
            player.playMedia(media);
        } else if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
