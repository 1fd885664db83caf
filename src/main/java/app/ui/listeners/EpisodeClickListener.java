/*
 * Plays one of an episode's videos on click. It takes the video at the stored position in the
 * item's video list and passes its link, the item and the holder's outer context and helper to
 * PlayerUtils.openEpisode, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import episodes.EpisodeItem;
import episodes.EpisodeVideo;
import app.util.PlayerUtils;

public final class EpisodeClickListener implements View.OnClickListener {
    public final Analytics.AdHolder holder;

    public final EpisodeItem item;
    public final int position;
    public final Dialog dialog;

    public EpisodeClickListener(Analytics.AdHolder holder,
                                 EpisodeItem item,
                                 int position,
                                 Dialog dialog) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PlayerUtils.openEpisode(
                holder.this$0.context,
                ((EpisodeVideo) item.getVideos().get(position)).getLink(),
                item,
                holder.this$0.helper
        );
        // hide() rather than dismiss(), so the Dialog instance can be shown again.
        dialog.hide();
    }
}
