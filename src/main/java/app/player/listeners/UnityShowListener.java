/*
 * Plays the episode at index of the stored list once the Unity ad before it finishes showing; the
 * other show events do nothing.
 */
package app.player.listeners;

import app.home.model.HomeData;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Unity ad before the player's next episode: once shown the episode plays. */
public class UnityShowListener implements IUnityAdsShowListener {
    public final EasyPlexMainPlayer player;
    public final HomeData episodes;
    public final int index;

    public UnityShowListener(EasyPlexMainPlayer player, HomeData episodes, int index) {
        this.player = player;
        this.episodes = episodes;
        this.index = index;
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

    /**
     * The completion state is ignored, so skipping the ad also plays the episode. Media type "1"
     * plays it as a series episode, and any other value as an anime one.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if ("1".equals(player.getPresenter().getMediaType())) {
            player.playTvEpisode(episodes, index);
        } else {
            player.playAnimeEpisode(episodes, index);
        }
    }
}
