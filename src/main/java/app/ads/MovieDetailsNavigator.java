/*
 * Observer that opens MovieDetailsActivity for an emitted Media, passing it under the "movie"
 * extra even though the intent variable is named for anime details. Errors show the error dialog
 * from the ads listener owner's context; subscription and completion do nothing, and the
 * Disposable is not kept.
 */
package app.ads;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import app.util.DialogUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MovieDetailsNavigator implements Observer {

    public final FeaturedAdapter.AdsListener owner;

    public MovieDetailsNavigator(FeaturedAdapter.AdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.showError(owner.owner.context);
    }

    @Override
    public void onNext(Object t) {
        Media movie = (Media) t;
        Intent animeDetails = new Intent(owner.owner.context,  MovieDetailsActivity.class);
        animeDetails.putExtra("movie", movie);
        owner.owner.context.startActivity(animeDetails);
    }

    @Override
    public void onComplete() {

    }
}
