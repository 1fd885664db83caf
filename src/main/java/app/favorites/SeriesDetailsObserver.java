/*
 * Turns the result of a series lookup started from a SeriesAdapter tile into navigation. onNext
 * starts the details screen from the adapter's context, and the other callbacks do nothing.
 */
package app.favorites;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens ValleVoActivity for the emitted Media under the "movie" extra, the same key the movie
 * screen uses. Errors are ignored.
 */
public class SeriesDetailsObserver implements Observer {
    public final SeriesAdapter.SeriesViewHolder holder;

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public SeriesDetailsObserver(SeriesAdapter.SeriesViewHolder seriesViewHolder) {
        this.holder = seriesViewHolder;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // A value that is not a Media fails this cast and throws.
        Media media = (Media) obj;
        // The adapter's context must already be set when a value arrives.
        Intent intent = new Intent(this.holder.adapter.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        this.holder.adapter.context.startActivity(intent);
    }
}
