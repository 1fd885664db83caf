/*
 * Reacts to Appodeal rewarded-video events for one episode row. When a video finishes, it opens
 * the source quality dialog on the row's holder or falls back to SeasonAdapter.openEpisode. Every
 * other callback does nothing.
 */
package app.vallevo.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import stream.StreamItem;

public class RewardedVideoHandler2 implements RewardedVideoCallbacks {

    /**
     * The four fields capture the row, its episode and its position when the handler is created,
     * so the finish callback can carry on with the same action later.
     */
    public final SeasonAdapter.EpisodeViewHolder holder;
    public final boolean useSourceDialog;
    public final StreamItem episode;
    public final int position;

    public RewardedVideoHandler2(SeasonAdapter.EpisodeViewHolder holder, boolean useSourceDialog, StreamItem episode, int position) {
        this.holder = holder;
        this.useSourceDialog = useSourceDialog;
        this.episode = episode;
        this.position = position;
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
        // The flag picks between the two follow-ups. Without the source dialog, openEpisode
        // chooses the link list from the settings.
        if (useSourceDialog) {
            holder.showSourceQualityDialog(episode, position);
        } else {
            SeasonAdapter.openEpisode(holder.getSeasonAdapter(), episode);
        }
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
