/*
 * Click handler for one quality option of one episode source. It passes the episode, the source
 * position, the URL of the option at index and the source at position to the owner's
 * onSourceSelected, then hides the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class SeasonClickListener implements View.OnClickListener {
    public final QualityPickerListener owner;
    public final episodes.EpisodeItem episode;
    /**
     * Selects the source within the episode's sources.
     */
    public final int position;
    public final ArrayList items;
    /**
     * Selects the quality option within items; it is independent of position.
     */
    public final int index;
    public final Dialog dialog;

    public SeasonClickListener(
            final QualityPickerListener owner,
            final episodes.EpisodeItem episode,
            final int position,
            final ArrayList items,
            final int index,
            final Dialog dialog) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final QualityPickerListener owner1 = owner;
        final episodes.EpisodeItem episode1 = episode;
        final int position1 = position;
        final ArrayList options = items;
        final int index1 = index;
        final Dialog dialog1 = dialog;
        // Either index out of range throws IndexOutOfBoundsException, and the dialog is then left
        // visible.
        owner1.outer.onSourceSelected(episode1, position1, ((quality.QualityOption) options.get(index1)).url, (episodes.EpisodeSource) episode1.getSources().get(position1));
        dialog1.hide();
    }
}
