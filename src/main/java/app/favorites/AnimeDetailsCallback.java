/*
 * Observer that opens the anime details screen for each emitted Media, passing it as the "movie"
 * extra, and shows a not-found Toast on error. Subscription and completion are ignored. It reads
 * the context from the holder's adapter, so that context must be set before any emission arrives.
 */
package app.favorites;

import android.content.Intent;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class AnimeDetailsCallback implements Observer {
    public final MediaListAdapter.MediaViewHolder holder;

    public AnimeDetailsCallback(MediaListAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    public void onNext(@NotNull Object t) {
        // The emitted value must be a Media; any other type throws ClassCastException here.
        Media movie = (Media) t;
        Intent animeActivity = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
        animeActivity.putExtra("movie", movie);
        holder.adapter.context.startActivity(animeActivity);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(holder.adapter.context, holder.adapter.context.getString(R.string.not_found_series), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
