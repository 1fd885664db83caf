/*
 * Receives the rewarded video events for one history entry of the anime screen. Only the finished
 * event acts: it resumes that history's media through the activity. Load, show, click, close and
 * expiry events do nothing, so a video that fails or is closed unfinished starts no playback.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

/** Appodeal rewarded video before resuming an anime from its history. */
public class AppodealRewardedCallbacks implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public AppodealRewardedCallbacks(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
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
        // Runs on completion whatever amount and name hold; the reward values are not checked
        // before playback resumes.
        activity.playAnimeFromHistory(history, media);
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
