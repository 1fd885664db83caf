/*
 * An RxJava observer bound to one FeaturedAdapter.AdsListener. Every Activity launch and every
 * error dialog uses the context reached through owner.owner, so that chain must be set before any
 * event arrives. The Disposable passed to onSubscribe is not kept, so this observer cannot cancel
 * its own subscription.
 */
package app.ads;

import android.content.Intent;

import app.util.DialogUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens AnimeDetailsActivity for the emitted Media under the "movie" extra; an error shows the
 * error dialog; subscription and completion do nothing.
 */
public class AnimeDetailsLauncher implements Observer {

    public final FeaturedAdapter.AdsListener owner;

    public AnimeDetailsLauncher(FeaturedAdapter.AdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object t) {

        // The cast assumes the upstream emits only Media; any other type throws ClassCastException
        // here.
        Media movie = (Media) t;
        Intent animeDetails = new Intent(owner.owner.context, AnimeDetailsActivity.class);
        animeDetails.putExtra("movie", movie);
        owner.owner.context.startActivity(animeDetails);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showError(owner.owner.context);
    }
}
