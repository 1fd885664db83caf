/*
 * Opens MovieDetailsActivity for the Media that a lookup emits, passing it under the "movie" extra
 * and starting from the adapter's context. Subscription, completion and errors are all ignored, so
 * a failed lookup opens nothing and shows nothing.
 */
package app.favorites;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MovieDetailsObserver implements Observer {
    public final MediaAdapter.MediaViewHolder holder;

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public MovieDetailsObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // The emitted value must be a Media, or this cast throws.
        Media media = (Media) obj;
        Intent intent = new Intent(this.holder.adapter.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        this.holder.adapter.context.startActivity(intent);
    }
}
