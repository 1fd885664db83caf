/*
 * Adapter for the favourites grid. Each row shows a poster loaded from the Media's poster path and
 * wires two click listeners that carry the holder and the Media. The list and context are public
 * fields read at bind time, so both must be set before rows are bound; a null list shows no rows.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFavBinding;
import repository.CastHelper;
import repository.MediaRepository;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewClickDispatcher;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter {
    public final MediaRepository historyRepository;
    /** The same repository, under the name the click handlers read. */
    public final MediaRepository repository;
    public final CastHelper watchlistRepository;
    public Context context;
    public  List<Media> mediaList;

    public final RefreshListener listener;

    public MediaListAdapter(CastHelper watchlistRepository,
                            MediaRepository historyRepository, RefreshListener listener) {
        this.watchlistRepository = watchlistRepository;
        this.historyRepository = historyRepository;
        this.repository = historyRepository;
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return (null != mediaList ? mediaList.size() : 0);
    }

    /**
     * Each holder keeps the enclosing adapter in three fields, owner, outer and adapter, which all
     * point to the same instance.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaListAdapter owner = MediaListAdapter.this;
        public final MediaListAdapter outer = MediaListAdapter.this;
        public static final int DEFAULT_FLAG = 0;

        public static final int VIEW_TYPE = 0;
        public final ItemFavBinding binding;
        public final MediaListAdapter adapter;
        public MediaViewHolder(ItemFavBinding binding) {
            super(binding.getRoot());
            this.adapter=MediaListAdapter.this;
            this.binding=binding;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {

        MediaViewHolder holder = (MediaViewHolder) holder2;
        final Media movie = holder.adapter.mediaList.get(position);
        // Selectors 8 on the thumbnail and 9 on the container pick different actions for the same
        // movie. Listeners are replaced on every bind, so a recycled holder acts on its current
        // item.
        holder.binding.thumbnailImage.setOnClickListener(new ViewClickDispatcher(holder,movie,8));
        holder.binding.container.setOnClickListener(new ActionClickListener(holder,movie,9));
        PlayerUtils.loadImage(holder.adapter.context,holder.binding.coverImage,movie.getPosterPath());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the view itself.
        ItemFavBinding binding = ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MediaViewHolder(binding);

    }
}
