/*
 * Click listener for one entry in an episode's quality list. The index into the episode's links
 * picks the stream that the holder plays, and then the dialog closes.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.View;

import stream.StreamItem;
import streams.StreamLink;

public final class QualityClickListener implements View.OnClickListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final StreamItem episode;
    public final int position;
    public final int index;
    public final Dialog dialog;
    public QualityClickListener(SeasonAdapter.EpisodeViewHolder host, StreamItem episode, int position, int index, Dialog dialog) {
        this.host = host;
        this.episode = episode;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View it) {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        StreamItem episode = this.episode;
        int position = this.position;
        int index = this.index;
        Dialog dialog = this.dialog;
        // The link at index is looked up twice, once for its URL string and once as the StreamLink
        // itself. An index outside the list throws here, before the dialog is hidden.
        host.playInPlayer(episode, position, ((StreamLink)episode.getLinks().get(index)).getLink(), ((StreamLink)episode.getLinks().get(index)));
        // hide() hides the window without dismissing it, so the dialog object is not released.
        dialog.hide();
    }
}
