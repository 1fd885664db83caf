/*
 * Binds a list of Media to item_show_streaming_home rows, showing a title and an image from the
 * poster path, with two click targets. Like AnimeAdapter, it loads nothing itself: the caller
 * assigns items and context before notifyDataSetChanged. The four constructor values are kept as
 * final fields. Holders reach the adapter through several aliases of the enclosing instance, and
 * StreamingClickObserver reads context through holder.adapter.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.clicks.OnClickRouter;
import app.databinding.SeasonItemBinding;
import app.ui.listeners.MenuActionClickListener;
import repository.HistoryRepository;
import repository.MediaRepository;
import settings.ActivityContext;
import app.util.PlayerUtils;

public class StreamingAdapter extends RecyclerView.Adapter {

    public final ActivityContext preferences;
    public final HistoryRepository viewModel;
    public final MediaRepository helper;
    public final RefreshListener callback;
    public Context context;
    public List<Media> items;

    public StreamingAdapter(HistoryRepository viewModel, ActivityContext preferences, RefreshListener callback, MediaRepository helper) {
        this.viewModel = viewModel;
        this.preferences = preferences;
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public int getItemCount() {
        // Zero until a list is assigned.
        List<Media> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        SeasonItemBinding binding = (SeasonItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_show_streaming_home, parent, false);
        return new StreamingAdapter.StreamingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamingAdapter.StreamingViewHolder streamingViewHolder = (StreamingAdapter.StreamingViewHolder) holder;
        // Image loading reads context, so it must be set along with items.
        Media media = streamingViewHolder.adapter.items.get(position);

        streamingViewHolder.binding.titleText.setText(media.getName());
        streamingViewHolder.binding.posterImage.setOnClickListener(new MenuActionClickListener(streamingViewHolder, media, 9));
        streamingViewHolder.binding.infoLayout.setOnClickListener(new OnClickRouter(streamingViewHolder, media, 9));

        // A Media with a null id gets an empty path whatever its poster path; otherwise its poster
        // path is used.
        PlayerUtils.loadImage(streamingViewHolder.adapter.context, streamingViewHolder.binding.backdropImage, media.getId() == null ? "" : media.getPosterPath());
    }

    public class StreamingViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the name its click handlers read.
        public final StreamingAdapter this$0 = StreamingAdapter.this;

        /**
         * A compile-time constant, which an inner class may declare static.
         */
        public static final int viewType = 0;
        public final SeasonItemBinding binding;
        // Adapter that created this holder.
        public final StreamingAdapter adapter = StreamingAdapter.this, outer = StreamingAdapter.this;

        public StreamingViewHolder(SeasonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Returns the same instance as this$0, adapter and outer.
         */
        public StreamingAdapter outerAdapter() {
            return StreamingAdapter.this;
        }
    }
}
