/*
 * Appodeal rewarded-video callbacks that act only when the video finishes: a "serie" type opens
 * the series episode at index, and any other type opens the episodes as a stream. Loading,
 * showing, closing, expiry, clicks and show failures are ignored, so nothing opens unless the
 * video finishes.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class RewardedVideoCallback implements RewardedVideoCallbacks {
    public final EpisodeListAdapter.EpisodeOptionsHandler listener;
    public final String type;
    public final LatestEpisodes episodes;
    public final int index;

    public RewardedVideoCallback(final EpisodeListAdapter.EpisodeOptionsHandler listener,
                                 final String type,
                                 final LatestEpisodes episodes,
                                 final int index) {
        this.listener = listener;
        this.type = type;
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
    public void onRewardedVideoFinished(double v, String s) {
        // equals on the stored type throws NullPointerException when type is null; the reward
        // amount and name arguments are not read.
        if (this.type.equals("serie")) {
            listener.openSerie(episodes, this.index);
        } else {
            listener.openStream(this.episodes);
        }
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

    @Override
    public void onRewardedVideoShowFailed() {

    }
}
