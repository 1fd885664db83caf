/*
 * Each value emitted by the observed favourites request becomes one toast. The toast text is built
 * from the media captured at construction; the emitted value itself is never read.
 */
package app.streaming;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.ui.listeners.BufferUtils;
import app.util.PlayerUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Confirms that a live channel was added to the online favorites with a toast naming it; errors show nothing. */
public class FavoriteAddedObserver implements Observer<Object> {

    public final StreamingetailsActivity activity;
    public final Media media;

    public FavoriteAddedObserver(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object state) {
        // For a media named Radio One the text reads "Added Radio One To Watchlist". A second
        // emission would show the toast a second time.
        PlayerUtils.showToast(activity.getApplicationContext(), BufferUtils.newBuilderWith("Added ").append(media.getName()).append(" To Watchlist").toString());
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
