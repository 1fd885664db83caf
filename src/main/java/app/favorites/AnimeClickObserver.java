package app.favorites;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the anime details screen for the Media emitted to it. Disposable, error and completion
 * do nothing, so a failed lookup opens no screen.
 */
public class AnimeClickObserver implements Observer {

    public final AnimeAdapter.AnimeViewHolder holder;

    public AnimeClickObserver(AnimeAdapter.AnimeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object response) {
        // The emitted item must be a Media; anything else throws ClassCastException.
        Media mediaItem = (Media) response;
        Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
        // The details screen reads the item under the "movie" key.
        intent.putExtra("movie", mediaItem);
        holder.adapter.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {}
}
