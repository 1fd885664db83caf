package bf;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * An app snippet that the shrinker outlined: the other view models write the same step out as
 * observeOn(AndroidSchedulers.mainThread()) right after subscribeOn.
 */
public final class g_2 {
    /** Delivers the source's results on the main thread. */
    public static <T> Observable<T> e(Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
