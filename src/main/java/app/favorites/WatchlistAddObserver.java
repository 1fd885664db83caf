package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the result of removing a favorite. Success and errors show a toast; completion and
 * subscription are ignored.
 */
public class WatchlistAddObserver implements Observer {
    public final MediaAdapter.MediaViewHolder holder;

    public WatchlistAddObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // adapter.context must already be set, or the toast has no context.
        Toast.makeText(this.holder.adapter.context, "Success", 0).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Toast.makeText(this.holder.adapter.context, "Could not remove from Watchlist", 0).show();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }
}
