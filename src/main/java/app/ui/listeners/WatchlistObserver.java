/*
 * A successful add-to-watchlist on the anime details screen is reported with a short toast and a
 * debug log for each emitted item. Errors, subscription and completion are ignored.
 */
package app.ui.listeners;

import android.widget.Toast;

import timber.log.Timber;
import favorites.FavoriteState;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class WatchlistObserver implements Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NotNull Object item) {
        // Each item is cast to FavoriteState, so any other emitted type throws ClassCastException.
        // The value itself is never read.
        FavoriteState watchlistResponse = (FavoriteState) item;
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
        Timber.d("Added To Watchlist", new Object[0]);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
