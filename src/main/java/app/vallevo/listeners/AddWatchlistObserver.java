/*
 * Shows a confirmation toast when the watchlist-add stream emits an item. It ignores errors,
 * subscription and completion, so a failed add shows nothing.
 */
package app.vallevo.listeners;

import com.fenlanex.ui.vallevo.ValleVoActivity;

import favorites.FavoriteState;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.PlayerUtils;

import org.jetbrains.annotations.NotNull;

public class AddWatchlistObserver implements Observer {

    public final ValleVoActivity activity;

    public AddWatchlistObserver(ValleVoActivity valleVoActivity) {
        activity = valleVoActivity;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Any emitted item that is not a FavoriteState throws ClassCastException here, before the
        // toast is shown.
        FavoriteState fs = (FavoriteState) o;
        PlayerUtils.showToast(activity.getApplicationContext(), "Added To Watchlist");
    }

    @Override
    public void onComplete() {

    }
}
