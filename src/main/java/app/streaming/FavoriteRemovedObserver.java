package app.streaming;

import com.fenlanex.R;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import app.util.PlayerUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Confirms that a live channel was removed from the online favorites with a toast; errors show nothing. */
public class FavoriteRemovedObserver implements Observer<Object> {

    public final StreamingetailsActivity activity;

    public FavoriteRemovedObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object state) {
        PlayerUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.remove_watch_list));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
