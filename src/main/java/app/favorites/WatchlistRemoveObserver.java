package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the result of removing from the watchlist. Success and failure both give feedback,
 * and no refresh happens here.
 */
public class WatchlistRemoveObserver implements Observer {
    public final WatchlistAdapter.WatchlistViewHolder holder;

    @Override
    public void onError(@NotNull Throwable th) {
        Toast.makeText(this.holder.adapter.context, "Could not remove from Watchlist", 0).show();
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public WatchlistRemoveObserver(WatchlistAdapter.WatchlistViewHolder watchlistViewHolder) {
        this.holder = watchlistViewHolder;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // adapter.context must be set for the toast.
        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist", 0).show();
    }
}
