package app.favorites;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the streaming details screen for the emitted Media under the "movie" extra, like the other
 * detail screens. Errors are ignored.
 */
public class StreamingDetailsObserver implements ni.j_2 {
    public final StreamingHomeAdapter.StreamingHomeHolder holder;

    @Override
    public void a(@NotNull Throwable th) {
    }

    @Override
    public void b(@NotNull oi.b_2 disposable) {
    }

    @Override
    public void onComplete() {
    }

    public StreamingDetailsObserver(StreamingHomeAdapter.StreamingHomeHolder streamingHomeHolder) {
        this.holder = streamingHomeHolder;
    }

    @Override
    public void c(@NotNull Object obj) {
        Media media = (Media) obj;
        // Uses the holder's adapter context, which must be set before any click.
        Intent intent = new Intent(this.holder.adapter.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        this.holder.adapter.context.startActivity(intent);
    }
}
