/*
 * Receives the outcome of resolving a latest episode's host link and turns it into playback
 * through the static playEpisode helper of the latest-episodes card. With several qualities it
 * first shows a cancelable picker of their labels in the adapter's context. On failure it only
 * shows a short "Error" toast.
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
 * Gets the qualities resolved from a latest episode's host link: several are offered to pick
 * from, a single one plays at once.
 */
public class EpisodeQualityCallback implements DialogBuilder.QualityCallback {
    public final LatestEpisodesAdapter.EpisodeAdListener host;
    public final LatestEpisodes episode;

    public EpisodeQualityCallback(LatestEpisodesAdapter.EpisodeAdListener host, LatestEpisodes episode) {
        this.host = host;
        this.episode = episode;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // With multipleQualities false the first entry is taken, so the list must still hold at
        // least one item.
        if (!multipleQualities) {
            LatestEpisodesAdapter.EpisodeAdListener.playEpisode(host, episode, qualities.get(0).url);
            return;
        }
        // Labels are copied in list order, so the index the picker reports as which maps back to
        // the same QualityOption.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(host.outer.context, R.style.MyAlertDialogTheme)
                .setTitle(host.outer.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) ->
                        LatestEpisodesAdapter.EpisodeAdListener.playEpisode(host, episode, qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(host.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
