package app.favorites;

import android.widget.Toast;

import favorites.FavoriteState;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for a watchlist removal. Only onNext acts, showing a Toast, so emissions must arrive on
 * the main thread. Errors and completion show nothing.
 */
public class WatchlistRemoveCallback implements Observer {
    public final MediaListAdapter.MediaViewHolder holder;

    public WatchlistRemoveCallback(MediaListAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable v) {

    }

    @Override
    public void onNext(@NotNull Object t) {
        FavoriteState movie = (FavoriteState) t;
        Toast.makeText(holder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
