/*
 * Appodeal rewarded-video callback that opens the stored episodes through the episodes adapter's
 * listener once a video finishes. Every other event is ignored.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class AppodealEpisodeCallback implements RewardedVideoCallbacks {
    public final EpisodesAdapter.QualityResultListener host;
    public final LatestEpisodes episodes;

    public AppodealEpisodeCallback(EpisodesAdapter.QualityResultListener host, LatestEpisodes episodes) {
        this.host = host;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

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
        // Only a finished video reaches openEpisode. Closing, failing to load or show, or expiring
        // without finishing leaves the user where they are.
        host.openEpisode(episodes);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
