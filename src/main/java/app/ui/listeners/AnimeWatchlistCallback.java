/*
 * Shows a short "Removed From Watchlist" toast on the anime details activity for each value
 * emitted by the remove-from-favorites request it is subscribed to; completion, errors and the
 * subscription handle get no handling.
 */
package app.ui.listeners;

import android.widget.Toast;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import favorites.FavoriteState;

import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AnimeWatchlistCallback implements Observer {
    public final AnimeDetailsActivity activity;

    public AnimeWatchlistCallback(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NotNull Object obj) {
        FavoriteState favoriteState;
        // A value that is not a FavoriteState throws ClassCastException here, before any toast
        // appears.
        favoriteState = (FavoriteState) obj;
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(@NotNull Throwable error) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }
}
