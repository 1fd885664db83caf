/*
 * Starts the chosen episode on the episode screen after an Appodeal rewarded video is watched to
 * its end. Of all the callbacks only onRewardedVideoFinished has a body; the load, show, close,
 * expiry and click events leave the screen as it is.
 */
package episodeads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;

/** Appodeal rewarded video on the episode screen: once finished the episode plays. */
public class AppodealEpisodeListener implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public AppodealEpisodeListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are ignored; the episode fixed at construction is the one
        // played.
        activity.playEpisode(episode);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
