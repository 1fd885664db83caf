package app.favorites;

import android.widget.Toast;

import favorites.FavoriteState;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for a watchlist removal. onNext and onError act, each showing a Toast, so emissions must
 * arrive on the main thread. Completion shows nothing.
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
        Toast.makeText(holder.adapter.context, "Could not remove from Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
