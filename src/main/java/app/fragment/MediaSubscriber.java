package app.fragment;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import app.model.user.SeriesResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Every callback discards its input, and the fragment argument is unused.
 */
public class MediaSubscriber implements Observer {
    public MediaSubscriber(AccountFragment accountFragment) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onNext(@NotNull Object obj) {
        // The cast throws ClassCastException if the value is not a SeriesResult.
        SeriesResult seriesResult = (SeriesResult) obj;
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
