package tasks;

import app.favorites.WatchlistAdapter;

/**
 * The app's delayed Runnable for the watchlist (target, kind). Kind 11 runs shortly after a series
 * was removed from the watchlist and has the favourites screen load its list again.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        WatchlistAdapter.WatchlistViewHolder holder = (WatchlistAdapter.WatchlistViewHolder) target;
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onVisibilityChanged(true);
        }
    }
}
