/*
 * RecyclerView adapter that shows a list of `Stream` rows. `onCreateViewHolder` inflates one
 * binding per row and wraps it in a `StreamingHomeHolder`. `onBindViewHolder` passes the stream at
 * that position to `bindTo`, which sets the title, attaches the poster and info click listeners
 * and loads the backdrop image. `streams` and `context` are public fields set from outside after
 * construction. Each holder reaches the adapter's shared fields through its `outer` reference.
 */
package app.favorites;

import app.ui.listeners.ItemActionClickListener;
import app.ui.listeners.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Stream;

import java.util.List;

import app.databinding.SeasonItemBinding;

import app.util.PlayerUtils;

import repository.HistoryRepository;

import settings.ActivityContext;
import io.reactivex.disposables.CompositeDisposable;

public class StreamingHomeAdapter extends RecyclerView.Adapter {
    /**
     * One composite for the adapter's Rx subscriptions, so they can all be cleared together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null counts as an empty list: `getItemCount` returns 0, so `onBindViewHolder` is never
     * reached with a null list.
     */
    public List<Stream> streams;

    public final HistoryRepository watchlistHandler;

    public final ActivityContext streamClickHandler;

    /**
     * Not set by the constructor; it must be assigned before the first bind, because `bindTo`
     * passes it to `PlayerUtils.loadImage`.
     */
    public Context context;

    public StreamingHomeAdapter(HistoryRepository watchlistHandler,
                                ActivityContext streamClickHandler) {
        this.watchlistHandler = watchlistHandler;
        this.streamClickHandler = streamClickHandler;
    }

    @Override
    public int getItemCount() {
        if (streams != null) {
            return streams.size();
        }
        return 0;
    }

    /**
     * The cast holds because `onCreateViewHolder` only ever makes `StreamingHomeHolder` instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ((StreamingHomeHolder) holder).bindTo(streams.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // `attachToRoot` is false because RecyclerView attaches the row itself. `viewType` is
        // ignored, so every row uses this one layout.
        SeasonItemBinding binding = (SeasonItemBinding) androidx.databinding.DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_show_streaming_home, parent, false);
        return new StreamingHomeHolder(binding);
    }

    public class StreamingHomeHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final StreamingHomeAdapter outer = StreamingHomeAdapter.this, adapter = StreamingHomeAdapter.this, this$0 = StreamingHomeAdapter.this;
        public static final int DEFAULT_FLAG = 0;
        public static final int VIEW_TYPE = 0;

        public final SeasonItemBinding binding;

        public StreamingHomeHolder(SeasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Listeners are replaced on every bind, so a recycled holder never keeps a click target
         * for the stream it showed before.
         */
        void bindTo(final Stream stream) {
            binding.titleText.setText(stream.getName());

            // The trailing number selects which action the listener runs; the poster and the info
            // area pass different values.
            binding.posterImage.setOnClickListener(
                    new ActionClickListener(StreamingHomeHolder.this, stream, 11));

            binding.infoLayout.setOnClickListener(
                    new ItemActionClickListener(StreamingHomeHolder.this, stream, 6));

            PlayerUtils.loadImage(
                    StreamingHomeAdapter.this.context, binding.backdropImage, stream.getBackdropPath());
        }
    }
}
