/*
 * Takes the qualities the link resolver found for one link of a resumed episode, and plays one
 * through HistoryAdapter's static playHistory. That method starts the player on the fetched
 * episode with the given URL in place of the link's own. A single quality plays at once; several
 * fill a dialog and the tapped one plays.
 */
package app.player.options;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import quality.QualityOption;

/**
 * Gets the qualities resolved from the chosen link of an episode resumed from the history: a
 * single one plays at once, several are offered to pick from.
 */
public class EpisodeHolder implements DialogBuilder.QualityCallback {
    /** The history row being resumed, under the names the player rows read. */
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost holder, item, callback, parent;
    public final HomeData homeData;
    public final History history;
    public final int index;

    /**
     * All four row fields name the same HistoryRowHost. Through its holder field it reaches the
     * view holder and, from there, the adapter's context.
     */
    public EpisodeHolder(HistoryAdapter.HistoryViewHolder.HistoryRowHost holder, HomeData homeData, History history, int index) {
        this.holder = holder;
        this.item = holder;
        this.callback = holder;
        this.parent = holder;
        this.homeData = homeData;
        this.history = history;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        if (!multipleQualities) {
            // With one quality, its URL plays and the method returns before any dialog is built.
            HistoryAdapter.HistoryViewHolder.playHistory(holder.holder, homeData, history, index, qualities.get(0).url);
            return;
        }
        // The labels keep the order of qualities, so the dialog's which index selects the same
        // entry's URL.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        // The dialog and the error toast both use the adapter's context, which is set in
        // HistoryAdapter.setup.
        new AlertDialog.Builder(holder.holder.adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(holder.holder.adapter.context.getString(R.string.select_qualities))
                .setCancelable(true)
                .setItems(labels, (dialog, which) ->
                        HistoryAdapter.HistoryViewHolder.playHistory(holder.holder, homeData, history, index, qualities.get(which).url))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(holder.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
