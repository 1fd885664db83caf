package app.ads;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import util.DialogUtils;

import org.jetbrains.annotations.NotNull;

import observer.AnimeDetailsPresenter;
import subscription.Subscription;

/**
 * Opens MovieDetailsActivity for the emitted Media under the "movie" extra.
 */
public class MovieDetailsNavigator implements AnimeDetailsPresenter {

    public final FeaturedAdapter.AdsListener owner;

    public MovieDetailsNavigator(FeaturedAdapter.AdsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Subscription d) {

    }

    /**
     * Unlike the anime and series navigators, a failed load shows an error dialog.
     */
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
