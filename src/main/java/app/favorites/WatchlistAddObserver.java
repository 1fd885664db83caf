package app.favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the result of adding a favorite. Only success shows a toast; errors, completion and
 * subscription are ignored.
 */
public class WatchlistAddObserver implements ni.j_2 {
    public final MediaAdapter.MediaViewHolder holder;

    public WatchlistAddObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override
    public void c(@NotNull Object obj) {
        // adapter.context must already be set, or the toast has no context.
        Toast.makeText(this.holder.adapter.context, "Success", 0).show();
    }

    @Override
    public void a(@NotNull Throwable th) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void b(@NotNull oi.b_2 disposable) {
    }
}
