package app.streaming;

import app.player.options.HistoryAdapter;
import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.History;

/** Appnext rewarded video before resuming a history entry: once closed the entry resumes. */
public class AdClosedAction implements OnAdClosed {
    public final HistoryAdapter.HistoryViewHolder holder;
    public final History history;
    public final int kind;

    public AdClosedAction(HistoryAdapter.HistoryViewHolder holder, History history, int kind) {
        this.holder = holder;
        this.history = history;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        holder.resumeHistory(history);
    }
}
