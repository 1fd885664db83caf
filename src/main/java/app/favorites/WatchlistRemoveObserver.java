package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of removing from the watchlist. Only success gives feedback; failure is
 * silent, and no refresh happens here.
 */
public class WatchlistRemoveObserver implements ni.j_2 {
    public final WatchlistAdapter.WatchlistViewHolder holder;

    @Override
    public void a(@NotNull Throwable th) {
    }

    @Override
    public void b(@NotNull oi.b_2 disposable) {
    }

    @Override
    public void onComplete() {
    }

    public WatchlistRemoveObserver(WatchlistAdapter.WatchlistViewHolder watchlistViewHolder) {
        this.holder = watchlistViewHolder;
    }

    @Override
    public void c(@NotNull Object obj) {
        // adapter.context must be set for the toast.
        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist", 0).show();
    }
}
