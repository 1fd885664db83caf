/*
 * StartApp video listener that, once the video completes, plays the episode at index through the
 * holder when directAction is true, or otherwise opens it for the holder's owner through
 * Analytics.openEpisode.
 */
package app.ui.listeners;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import episodes.EpisodeItem;

public final class VideoCompletedListener implements VideoListener {
    public final boolean directAction;
    public final Analytics.AdHolder owner;
    public final EpisodeItem item;
    public final int index;

    public VideoCompletedListener(Analytics.AdHolder owner, boolean directAction, EpisodeItem item, int index) {
        this.owner = owner;
        this.directAction = directAction;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onVideoCompleted() {
        if (directAction) {
            owner.playEpisode(item, index);
        } else {
            Analytics.openEpisode(owner.owner, item);
        }
    }
}
