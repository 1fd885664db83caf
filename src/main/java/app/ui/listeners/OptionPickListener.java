/*
 * Handles a row pick in a quality list. The picked position selects a QualityOption, whose url is
 * passed on. The source is fixed at construction by the stored index into a separate list, and the
 * episode, url and source all go to the picker's play.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import episodes.EpisodeItem;
import episodes.EpisodeSource;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.List;

public final class OptionPickListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback owner;
    public final EpisodeItem group;
    /**
     * Quality options in the same order as the dialog rows; the clicked position indexes this
     * list.
     */
    public final ArrayList items;
    public final List options;
    /**
     * Position in options of the source being played; it is chosen before the dialog opens and
     * does not change with the row picked.
     */
    public final int index;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        QualityPickerCallback callback = owner;
        EpisodeItem link = group;
        ArrayList playlist = items;
        List sources = options;
        int pos = index;
        // A row i outside items, or an index outside options, throws IndexOutOfBoundsException,
        // and a wrong element type throws ClassCastException.
        callback.picker.play(link, ((QualityOption) playlist.get(i)).url, (EpisodeSource) sources.get(pos));
    }

    public OptionPickListener(QualityPickerCallback callback, EpisodeItem link, ArrayList playlist, List sources, int index) {
        this.owner = callback;
        this.group = link;
        this.items = playlist;
        this.options = sources;
        this.index = index;
    }
}
