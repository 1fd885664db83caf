/*
 * Observer used from the episode options handler: an emitted Media opens AnimeDetailsActivity with
 * the Media under the "movie" extra, started from the context reached through owner.owner. The
 * subscription's Disposable is discarded, so the stream runs until it ends on its own.
 */
package app.ads;

import android.content.Intent;

import app.util.DialogUtils;

import app.ads.EpisodeListAdapter.EpisodeOptionsHandler;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnimeDetailsNavigator implements Observer {

    public final EpisodeOptionsHandler owner;

    public AnimeDetailsNavigator(EpisodeOptionsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object t) {
        // Emissions other than Media fail this cast with ClassCastException.
        Media movie = (Media) t;
        Intent animeDetails = new Intent(owner.owner.context, AnimeDetailsActivity.class);
        animeDetails.putExtra("movie", movie);
        owner.owner.context.startActivity(animeDetails);
    }

    @Override
    public void onComplete() {

    }

    /**
     * An error shows the error dialog.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(owner.owner.context);
    }
}
