package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import models.FavoriteState;

/**
 * Shows a short toast for each emitted value. Errors, subscription and completion do nothing.
 */
public class RemoveFromWatchlistObserver implements ni.j_2 {

    public final StreamingWatchlistAdapter.StreamingViewHolder owner;

    public RemoveFromWatchlistObserver(StreamingWatchlistAdapter.StreamingViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void c(@NotNull Object value) {
        FavoriteState state = (FavoriteState) value;
        // Reads the outer adapter's context field, so that field must be set before a value
        // arrives.
        Toast.makeText(owner.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(@NotNull Throwable e) {

    }

    @Override
    public void b(@NotNull oi.b_2 d) {

    }

    @Override
    public void onComplete() {

    }
}
