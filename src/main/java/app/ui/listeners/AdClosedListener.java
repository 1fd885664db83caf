/*
 * AppNext close callback that decides what happens after an ad: rewarded closes play the stored
 * episode at the stored position through the holder, and other closes open the episode through
 * Analytics.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

public final class AdClosedListener implements OnAdClosed {
    public final Analytics.AdHolder owner;
    public final boolean rewarded;
    public final episodes.EpisodeItem episode;
    /**
     * Used only on the rewarded path.
     */
    public final int position;

    public AdClosedListener(
            final Analytics.AdHolder owner,
            final boolean rewarded,
            final episodes.EpisodeItem episode,
            final int position) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        // Chosen when the listener is built, not from the close event itself.
        if (rewarded) {
            owner.playEpisode(episode, position);
        } else {
            // The non-rewarded path ignores position and goes through the holder's outer object.
            Analytics.openEpisode(owner.outer, episode);
        }
    }
}
