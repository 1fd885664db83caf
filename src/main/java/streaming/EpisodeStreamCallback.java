package streaming;

import app.player.options.HistoryAdapter;

/** An episode resumed from the history whose chosen quality is launched (ItemActionClickListener2, other kinds). */
public class EpisodeStreamCallback {
    public final HistoryAdapter.HistoryViewHolder.HistoryRowHost holder;

    public EpisodeStreamCallback(HistoryAdapter.HistoryViewHolder.HistoryRowHost holder) {
        this.holder = holder;
    }
}
