/*
 * Click handler for the built-in player choice in the per-quality stream dialog. It starts the
 * stream with the quality at a stored index, passing along the media, playback position and
 * history entry, then dismisses the dialog.
 */
package app.player.options;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import quality.QualityOption;

import java.util.ArrayList;

public final class EasyPlexOptionListener implements View.OnClickListener { // EasyPlex Player
    @Override
    public final void onClick(View view) {
        // index is the quality row the user tapped in the list dialog, while position is passed
        // through unchanged as the playback position.
        HistoryAdapter.HistoryViewHolder.startStream(this.owner.holder.presenter, this.media, this.position, this.history, ((QualityOption) this.qualities.get(this.index)).url);
        // dismiss() closes the dialog and detaches its window.
        this.dialog.dismiss();
    }

    /**
     * Its argument order differs from the other option listeners: history comes before the quality
     * list, and the quality index comes after it.
     */
    public EasyPlexOptionListener(StreamSelectionCallback callback,
                                  Media media, int playbackPosition, History history, ArrayList qualities, int i, Dialog dialog) {
        this.owner = callback;
        this.media = media;
        this.position = playbackPosition;
        this.history = history;
        this.qualities = qualities;
        this.index = i;
        this.dialog = dialog;
    }

    public final StreamSelectionCallback owner;
    public final Media media;
    public final int position;
    public final History history;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;
}
