/*
 * RxJava observer tied to one streaming view holder that reports the result of a watchlist removal
 * as a toast. It reads the context through `owner.outer` each time a toast is shown.
 */
package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import favorites.FavoriteState;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a short toast for each emitted value and for an error. Subscription and completion do nothing.
 */
public class RemoveFromWatchlistObserver implements Observer {

    public final StreamingAdapter.StreamingViewHolder owner;

    public RemoveFromWatchlistObserver(StreamingAdapter.StreamingViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(@NotNull Object value) {
        // The cast means any emitted value that is not a `FavoriteState` throws
        // `ClassCastException` before the toast appears.
        FavoriteState state = (FavoriteState) value;
        Toast.makeText(owner.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(owner.outer.context, "Could not remove from Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * The `Disposable` is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}
