/*
 * RxJava observer that turns each emitted value into a launch of the anime details screen from the
 * history row's host activity. The value is passed under the movie extra.
 */
package app.player.options;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

/**
 * Opens the anime details screen for each emitted Media. An error shows the error dialog.
 */
public class AnimeDetailsOpener implements Observer {
    public final HistoryAdapter.HistoryViewHolder parent;
    public AnimeDetailsOpener(HistoryAdapter.HistoryViewHolder parent) {
        this.parent = parent;
    }

    @Override public void onSubscribe(@NotNull Disposable s) {}

    @Override
    public void onNext(@NotNull Object el) {
        // Each emission must be a Media; any other type throws ClassCastException here.
        Media movie = (Media) el;
        Intent intent = new Intent(parent.host.activity, AnimeDetailsActivity.class);
        intent.putExtra("movie", movie);
        parent.host.activity.startActivity(intent);
    }

    /**
     * The throwable itself is not shown; only the generic error dialog appears.
     */
    @Override public void onError(@NotNull Throwable e) {
        DialogUtils.showError(parent.host.activity);
    }

    @Override public void onComplete() {}
}
