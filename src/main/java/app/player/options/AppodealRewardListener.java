/*
 * Forwards Appodeal rewarded-video events to one history row. Only the finished callback acts,
 * rewarding the History entry given at construction; the other callbacks are empty.
 */
package app.player.options;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.History;

public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final HistoryAdapter.HistoryViewHolder owner;
    public final History history;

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
    public void onRewardedVideoFinished(double v, String s) {
        HistoryAdapter.HistoryViewHolder readComic = this.owner;
        // The reward amount and currency passed to this callback are ignored; finishing the video
        // is enough to reward the stored entry.
        readComic.onRewarded(this.history);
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

    public AppodealRewardListener(HistoryAdapter.HistoryViewHolder readComic, History history) {
        this.owner = readComic;
        this.history = history;
    }
}
