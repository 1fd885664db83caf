/*
 * Handles the Appnext ad-closed callback for one episode row. It continues to the episode in the
 * same way as the other rewarded-ad listeners, using values captured at construction.
 */
package app.vallevo.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import stream.StreamItem;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final boolean completed;
    public final StreamItem episode;
    public final int position;
    public AppnextAdClosedListener(SeasonAdapter.EpisodeViewHolder host, boolean completed, StreamItem episode, int position) {
        this.host = host;
        this.completed = completed;
        this.episode = episode;
        this.position = position;
    }
    @Override
    public final void onAdClosed() {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        boolean completed = this.completed;
        StreamItem episode = this.episode;
        int position = this.position;
        // This runs on every close, because completed comes from the constructor and not from how
        // the ad ended. True opens the quality dialog for this position; false opens the episode
        // directly.
        if (completed) {
            host.showSourceQualityDialog(episode, position);
        } else {
            SeasonAdapter.openEpisode(host.adapter, episode);
        }
    }
}
