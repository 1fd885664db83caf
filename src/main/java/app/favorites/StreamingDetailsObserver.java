/*
 * Opens StreamingetailsActivity for the Media that a lookup from a StreamingHomeAdapter tile
 * emits, passing it under the "movie" extra. Errors, completion and subscription do nothing, so a
 * failed lookup gives no feedback.
 */
package app.favorites;

import android.content.Intent;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StreamingDetailsObserver implements Observer {
    public final StreamingHomeAdapter.StreamingHomeHolder holder;

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public StreamingDetailsObserver(StreamingHomeAdapter.StreamingHomeHolder streamingHomeHolder) {
        this.holder = streamingHomeHolder;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        Intent intent = new Intent(this.holder.adapter.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        // startActivity is called on the adapter's context, which must be non-null when the value
        // arrives.
        this.holder.adapter.context.startActivity(intent);
    }
}
