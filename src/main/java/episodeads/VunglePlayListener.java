/*
 * Plays the chosen episode on the episode screen when a Vungle ad ends. Only the three-argument
 * onAdEnd acts, and it plays whether or not the ad was completed or its call to action clicked;
 * the one-argument onAdEnd, onAdRewarded and the other callbacks do nothing.
 */
package episodeads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle rewarded ad on the episode screen: when it ends the episode plays. */
public class VunglePlayListener implements PlayAdCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public VunglePlayListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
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

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
        // completed and isCtaClicked are not checked, so ending the ad early still plays the
        // episode.
        activity.playEpisode(episode);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
