/*
 * Receives a movie's Media from an RxJava stream for a history row and starts the movie details
 * screen with it, using the context of the row's adapter; if the stream fails, the app's error
 * dialog is shown instead.
 */
package app.player.options;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the movie screen of a history entry once the movie's details arrive; it goes under "movie". */
public class MovieDetailsOpener implements Observer<Media> {
    public final HistoryAdapter.HistoryViewHolder parent;

    public MovieDetailsOpener(HistoryAdapter.HistoryViewHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media movie) {
        // Each emitted Media opens its own screen, so a stream that emits twice opens the details
        // screen twice.
        Intent intent = new Intent(parent.adapter.context, MovieDetailsActivity.class);
        intent.putExtra("movie", movie);
        parent.adapter.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(parent.adapter.context);
    }

    @Override
    public void onComplete() {
    }
}
