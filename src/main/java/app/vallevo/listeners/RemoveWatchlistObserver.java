/*
 * Toasts the outcome of a watchlist removal and logs it through Timber. The activity's application
 * context is used for the toasts.
 */
package app.vallevo.listeners;

import com.fenlanex.ui.vallevo.ValleVoActivity;

import favorites.FavoriteState;
import timber.log.Timber;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.PlayerUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for the watchlist removal call. Only onNext and onError act.
 */
public class RemoveWatchlistObserver implements Observer {

    public final ValleVoActivity activity;

    public RemoveWatchlistObserver(ValleVoActivity valleVoActivity) {
        activity = valleVoActivity;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        // The throwable is logged before the failure toast, so the stack trace is kept in the
        // logs.
        Timber.e(throwable, "Remove from watchlist failed");
        PlayerUtils.showToast(activity.getApplicationContext(), "Could Not Remove From Watchlist");
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // A non-FavoriteState item throws ClassCastException, so the success toast is shown only
        // for the expected type.
        FavoriteState fs = (FavoriteState) o;
        PlayerUtils.showToast(activity.getApplicationContext(), "Removed From Watchlist");
        Timber.d("Added To Watchlist");
    }

    @Override
    public void onComplete() {

    }
}
