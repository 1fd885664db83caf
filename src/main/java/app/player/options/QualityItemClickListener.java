/*
 * Click handler for the list of qualities offered when an episode is resumed from the history. The
 * tapped position picks a QualityOption, and its URL goes to the history row's playHistory along
 * with the stored source, history entry and index.
 */
package app.player.options;

import android.content.DialogInterface;

import com.fenlanex.data.local.entity.History;

import java.util.ArrayList;

import app.home.model.HomeData;
import quality.QualityOption;

/** The quality picked for an episode resumed from the history plays in the app's player. */
public final class QualityItemClickListener implements DialogInterface.OnClickListener {
    public final QualitySelectionCallback callback;
    public final ArrayList<QualityOption> qualities;
    public final HomeData source;
    public final History history;
    public final int index;

    public QualityItemClickListener(QualitySelectionCallback callback, ArrayList<QualityOption> qualities, HomeData source,
                                    History history, int index) {
        this.callback = callback;
        this.qualities = qualities;
        this.source = source;
        this.history = history;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position, so qualities must be in the order the dialog lists
        // them; tapping the second item plays qualities.get(1).url.
        HistoryAdapter.HistoryViewHolder.playHistory(callback.parent.holder, source, history, index, qualities.get(which).url);
    }
}
