/*
 * Handles the StartApp video-completed callback for one episode row. It goes on to the episode
 * using the holder, flag, episode and position it was given.
 */
package app.vallevo.listeners;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import stream.StreamItem;

public final class StartAppVideoListener implements VideoListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final boolean rewarded;
    public final StreamItem episode;
    public final int position;
    public StartAppVideoListener(SeasonAdapter.EpisodeViewHolder host, boolean rewarded, StreamItem episode, int position) {
        this.host = host;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }
    @Override
    public final void onVideoCompleted() {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        boolean rewarded = this.rewarded;
        StreamItem episode = this.episode;
        int position = this.position;
        // This runs only on completion. The constructor flag chooses between the quality dialog
        // for this position and opening the episode directly.
        if (rewarded) {
            host.showSourceQualityDialog(episode, position);
        } else {
            SeasonAdapter.openEpisode(host.adapter, episode);
        }
    }
}
