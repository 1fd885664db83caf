/*
 * Plays a stored episode, found by its index in the list, when the Vungle ad shown before it ends;
 * the other playback events are left empty.
 */
package app.player.listeners;

import app.home.model.HomeData;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle ad before the player's next episode: when it ends the episode plays. */
public class VunglePlayListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;

    public VunglePlayListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * Only this three-argument onAdEnd plays the episode, whether or not the ad was completed or
     * its call-to-action was clicked. Media type "1" takes the series path, and anything else the
     * anime path.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
        if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }

    /**
     * This one-argument form does nothing, so playback depends on the SDK calling the
     * three-argument form.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
