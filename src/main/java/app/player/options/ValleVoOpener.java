package app.player.options;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

/**
 * Opens the series details screen for the Media emitted by the stream. An error shows the error
 * dialog; completion is ignored.
 */
public class ValleVoOpener implements Observer {
    public final HistoryAdapter.HistoryViewHolder parent;
    public ValleVoOpener(HistoryAdapter.HistoryViewHolder parent) {
        this.parent = parent;
    }

    @Override public void onSubscribe(@NotNull Disposable s) {}

    @Override
    public void onNext(@NotNull Object movies) {
        // The emitted value must be a Media, otherwise this cast throws.
        Media movie = (Media) movies;
        Intent intent = new Intent(parent.host.activity, ValleVoActivity.class);
        intent.putExtra("movie", movie);
        parent.host.activity.startActivity(intent);
    }

    @Override public void onError(@NotNull Throwable t) {
        DialogUtils.showError(parent.host.activity);
    }
    @Override public void onComplete() {}
}
