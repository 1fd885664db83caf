package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the result of removing from the watchlist. Only success gives feedback; failure is
 * silent, and no refresh happens here.
 */
public class WatchlistRemoveObserver implements Observer {
    public final WatchlistAdapter.WatchlistViewHolder holder;

    @Override
    public void onError(@NotNull Throwable th) {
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
