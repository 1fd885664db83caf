/*
 * Receives the result of resolving a latest episode's link. With a single quality it plays the
 * first entry at once through EpisodeAdListener.playEpisode; with several it lists their labels in
 * a cancelable alert dialog whose choice goes to PlaybackChoiceListener kind 0 with this host, the
 * list and the episode. A failure shows a short "Error" toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import quality.QualityOption;

/**
 * Gets the qualities resolved from a latest episode's link: a single one plays at once; with
 * several, the chosen one gets the player sheet (PlaybackChoiceListener kind 0).
 */
public class DialogHost2 implements DialogBuilder.QualityCallback {
    public final LatestEpisodesAdapter.EpisodeAdListener owner;
    public final LatestEpisodes episode;

    public DialogHost2(LatestEpisodesAdapter.EpisodeAdListener owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // The flag, not the list size, picks the path; when it is false the list still needs an
        // entry, or get(0) throws.
        if (!multipleQualities) {
            LatestEpisodesAdapter.EpisodeAdListener.playEpisode(owner, episode, qualities.get(0).url);
            return;
        }
        // Labels keep the list's order, so a tapped item's index maps straight back into
        // qualities: the second label picks qualities.get(1).
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme)
                .setTitle(owner.outer.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, new PlaybackChoiceListener(this, qualities, episode, 0))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
