/*
 * Handles a tap on one quality row: the quality at the stored index is played through the static
 * playEpisode helper of the card reached as host.owner, and the dialog is then hidden.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;

/** The app's own player row for a latest episode: the chosen quality plays in the player. */
public final class EpisodeStreamClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogHost2 host;
    public final LatestEpisodes episode;
    /**
     * A raw list: each element is cast to QualityOption when read, so an element of another type
     * fails with ClassCastException at click time.
     */
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public EpisodeStreamClickListener(DialogHost2 host, LatestEpisodes episode, ArrayList qualities, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.episode = episode;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LatestEpisodesAdapter.EpisodeAdListener.playEpisode(host.owner, episode, ((QualityOption) qualities.get(index)).url);
        dialog.hide();
    }
}
