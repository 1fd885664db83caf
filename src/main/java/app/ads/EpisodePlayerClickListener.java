/*
 * Handles a tap on one row of a quality list: the quality at the stored index of the stored list
 * is played for the stored episode through the holder's host, with position 0, and the dialog that
 * showed the list is then hidden.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;

/** The app's own player row for a latest episode: the chosen quality plays in the player. */
public final class EpisodePlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final QualitySelectionCallback2 holder;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> sources;
    public final int index;
    public final Dialog dialog;

    public EpisodePlayerClickListener(QualitySelectionCallback2 holder, LatestEpisodes episode, ArrayList<QualityOption> sources,
                                      int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.episode = episode;
        this.sources = sources;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // index must lie within sources, or get throws IndexOutOfBoundsException before anything
        // plays.
        holder.host.playEpisode(episode, sources.get(index).url, 0);
        dialog.hide();
    }
}
