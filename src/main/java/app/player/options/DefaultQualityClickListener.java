/*
 * Click handler for the bottom stream dialog's built-in player option: it starts playback with the
 * first quality in the list and then hides the dialog.
 */
package app.player.options;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import quality.QualityOption;

import java.util.ArrayList;

public final class DefaultQualityClickListener implements View.OnClickListener {
    @Override
    // plays the first quality of the list
    public final void onClick(View v) {
        // Always uses element 0 whatever the user picked earlier, so an empty list throws
        // IndexOutOfBoundsException here. The cast is needed because the list is raw.
        HistoryAdapter.HistoryViewHolder.startStream(this.owner.holder.presenter, this.media, this.position, this.history, ((QualityOption) this.qualities.get(0)).url);
        // hide() only makes the window invisible; the other built-in player listener calls
        // dismiss() instead.
        this.dialog.hide();
    }

    public DefaultQualityClickListener(StreamSelectionCallback streamSelectionCallback, Media media, int i, History history, ArrayList qualities, Dialog dialog) {
        this.owner = streamSelectionCallback;
        this.media = media;
        this.position = i;
        this.history = history;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    public final StreamSelectionCallback owner;
    public final Media media;
    public final int position;
    public final History history;
    public final ArrayList qualities;
    public final Dialog dialog;
}
