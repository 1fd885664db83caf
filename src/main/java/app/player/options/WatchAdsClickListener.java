/*
 * Click handler for a player row in the quality dialog of a resumed history episode: it plays the
 * first quality through the history row's playHistory, then hides the dialog.
 */
package app.player.options;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.History;

import java.util.ArrayList;

import app.home.model.HomeData;
import quality.QualityOption;

/** The app's own player row for an episode resumed from the history: its only quality plays. */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final QualitySelectionCallback callback;
    public final HomeData source;
    public final History history;
    public final int index;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public WatchAdsClickListener(QualitySelectionCallback callback, HomeData source, History history, int index,
                                 ArrayList<QualityOption> qualities, Dialog dialog) {
        this.callback = callback;
        this.source = source;
        this.history = history;
        this.index = index;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 is read, so any further qualities are ignored; an empty list throws here,
        // before the dialog is hidden.
        HistoryAdapter.HistoryViewHolder.playHistory(callback.parent.holder, source, history, index, qualities.get(0).url);
        // hide keeps the dialog instance, unlike dismiss, so it can be shown again.
        dialog.hide();
    }
}
