/*
 * Rx observer for a series' details: each emitted Media starts ValleVoActivity from the adapter's
 * context with the media under the "movie" extra, and an error shows the shared error dialog.
 * Subscribing and completion do nothing.
 */
package app.ads;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the series screen of a latest episode once the series' details arrive; it goes under "movie". */
public class EpisodeDetailsObserver implements Observer<Media> {
    public final LatestEpisodesAdapter.EpisodeAdListener owner;

    public EpisodeDetailsObserver(LatestEpisodesAdapter.EpisodeAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // One activity starts per onNext, so a source that emits twice opens the screen twice.
        Intent intent = new Intent(owner.outer.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        owner.outer.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(owner.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
