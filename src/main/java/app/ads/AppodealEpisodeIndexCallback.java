/*
 * Appodeal rewarded-video callback for the latest-episodes list. When a video finishes, it opens
 * the stored episodes at the stored index through that adapter's listener; no other event does
 * anything.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class AppodealEpisodeIndexCallback implements RewardedVideoCallbacks {
    public final LatestEpisodesAdapter.EpisodeAdListener host;
    public final LatestEpisodes episodes;
    public final int index;

    public AppodealEpisodeIndexCallback(LatestEpisodesAdapter.EpisodeAdListener host, LatestEpisodes episodes, int index) {
        this.host = host;
        this.episodes = episodes;
        this.index = index;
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
        // The index is passed as captured at construction, so it names the position chosen when
        // the ad was requested. Failed, expired or unfinished videos never open the episode.
        host.openEpisode(episodes,index);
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
