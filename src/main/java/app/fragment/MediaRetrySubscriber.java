package app.fragment;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import app.data.SeriesResult;
import ni.j_2;
import oi.b_2;

/**
 * Every callback discards its input, and the fragment argument is unused.
 */
public class MediaRetrySubscriber implements j_2 {
    public MediaRetrySubscriber(AccountFragment accountFragment) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void c(@NotNull Object obj) {
        // The cast throws ClassCastException if the value is not a SeriesResult.
        SeriesResult seriesResult = (SeriesResult) obj;
    }

    @Override
    public void a(@NotNull Throwable throwable) {
    }

    @Override
    public void b(@NotNull b_2 disposable) {
    }

    @Override
    public void onComplete() {
    }
}
