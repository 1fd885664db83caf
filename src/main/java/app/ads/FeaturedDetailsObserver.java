package app.ads;

import android.content.Context;
import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the details screen of a featured title once its details arrive: series, anime and live
 * streams have their own screens, anything else opens as a movie. The title goes under "movie".
 */
public class FeaturedDetailsObserver implements Observer<Media> {
    public final FeaturedAdapter.AdsListener listener;

    public FeaturedDetailsObserver(FeaturedAdapter.AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Context context = listener.outer.context;
        Class<?> screen;
        if ("Serie".equals(media.getType())) {
            screen = ValleVoActivity.class;
        } else if ("Anime".equals(media.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("Streaming".equals(media.getType())) {
            screen = StreamingetailsActivity.class;
        } else {
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
