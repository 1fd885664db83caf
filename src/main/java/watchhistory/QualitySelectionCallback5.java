package watchhistory;

import app.player.options.HistoryAdapter;

/** The quality choice for an episode resumed from the history; its player rows reach the history list through picker. */
public class QualitySelectionCallback5 {
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost picker;

    public QualitySelectionCallback5(HistoryAdapter.HistoryViewHolder.HistoryRowHost picker) {
        this.picker = picker;
    }
}
