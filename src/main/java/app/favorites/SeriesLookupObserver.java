/*
 * Handles a series lookup made from a WatchlistAdapter tile. A found Media opens ValleVoActivity
 * under the "movie" extra, and a failure shows the not-found-series string as a short toast, both
 * through the adapter's context.
 */
package app.favorites;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SeriesLookupObserver implements Observer {
    public final WatchlistAdapter.WatchlistViewHolder holder;

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    public SeriesLookupObserver(WatchlistAdapter.WatchlistViewHolder watchlistViewHolder) {
        this.holder = watchlistViewHolder;
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Context context = this.holder.adapter.context;
        // The throwable itself is not shown, so every failure produces the same message.
        Toast.makeText(context, context.getString(R.string.not_found_series), 0).show();
    }

    @Override
    public void onNext(@NotNull Object obj) {
        // The cast throws if the emitted value is not a Media.
        Media media = (Media) obj;
        Intent intent = new Intent(this.holder.adapter.context, ValleVoActivity.class);
        intent.putExtra("movie", media);
        this.holder.adapter.context.startActivity(intent);
    }
}
