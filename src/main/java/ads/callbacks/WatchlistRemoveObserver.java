/*
 * Observes a watchlist-removal operation for the details screen and shows the remove_watch_list
 * string as a toast for each emitted item. Errors and completion are ignored, so a failure shows
 * nothing to the user.
 */
package ads.callbacks;

import com.fenlanex.R;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.PlayerUtils;

public class WatchlistRemoveObserver implements Observer {

    public final MovieDetailsActivity activity;

    public WatchlistRemoveObserver(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onSubscribe(@NotNull Disposable d) {

        }

        @Override
        public void onNext(@NotNull Object state) {
            // The text is a fixed resource and does not name the removed media.
            PlayerUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.remove_watch_list));
        }

        @Override
        public void onError(@NotNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
}
