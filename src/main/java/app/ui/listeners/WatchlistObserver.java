package app.ui.listeners;

import android.widget.Toast;

import app.logging.AppLogger;
import app.media.WatchlistResponse;
import app.rx.disposables.DisposableToken;
import app.rx.observers.ResultObserver;

import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for a watchlist request made from the anime details screen. Only onNext reacts.
 */
public class WatchlistObserver implements ResultObserver {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(@NotNull Object item) {
        // Each item must be a WatchlistResponse, or the cast throws. Every emission shows a toast.
        WatchlistResponse watchlistResponse = (WatchlistResponse) item;
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        AppLogger.log.debug("Added To Watchlist", new Object[0]);
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onSubscribe(@NotNull DisposableToken disposable) {
    }

    @Override
    public void onComplete() {
    }
}
