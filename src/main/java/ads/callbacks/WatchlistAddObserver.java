/*
 * Observes a watchlist-add operation for the details screen and shows a toast naming the media for
 * each emitted item. Subscription, errors and completion are ignored, so a failure shows nothing
 * to the user.
 */
package ads.callbacks;

import app.ui.listeners.BufferUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.PlayerUtils;

public class WatchlistAddObserver implements Observer {

    public final MovieDetailsActivity activity;
    public final Media media;

    public WatchlistAddObserver(MovieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
        public void onSubscribe(@NotNull Disposable d) {

        }

        @Override
        public void onNext(@NotNull Object state) {
            // For a media titled Heat, the toast reads "Added Heat To Watchlist"; the title is
            // inserted as returned, even if it is null.
            PlayerUtils.showToast(activity.getApplicationContext(), BufferUtils.newBuilderWith("Added ").append(media.getTitle()).append(" To Watchlist").toString());
        }

        @Override
        public void onError(@NotNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
}
