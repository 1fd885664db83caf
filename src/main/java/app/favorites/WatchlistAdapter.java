/*
 * Binds a list of Media to watchlist tiles, each with a poster and two click handlers tied to its
 * holder and its Media. The repositories and the RefreshListener are kept for those handlers and
 * for observers such as SeriesLookupObserver and WatchlistRemoveObserver, which reach them through
 * the holder's adapter reference. items and context are public and set from outside, and a null
 * list shows no tiles.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.databinding.ItemFavBinding;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.MenuActionClickListener;
import app.util.PlayerUtils;
import repository.HistoryRepository;
import repository.MediaRepository;

public class WatchlistAdapter extends RecyclerView.Adapter {
    public final MediaRepository watchlistRepository;
    public final HistoryRepository repository;
    /**
     * In FavouriteMoviesFragment2 this is the fragment itself.
     */
    public final RefreshListener listener;

    public Context context;
    public List<Media> items;

    public WatchlistAdapter(HistoryRepository pagingRepository, MediaRepository watchlistRepository, RefreshListener adOperator) {
        this.repository = pagingRepository;
        this.watchlistRepository = watchlistRepository;
        this.listener = adOperator;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchlistViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchlistViewHolder viewHolder = (WatchlistViewHolder) holder;
        // The position indexes the current list directly, so replacing items needs a notify call
        // before the next rebind.
        Media movie = viewHolder.adapter.items.get(position);
        viewHolder.binding.thumbnailImage.setOnClickListener(new ActionClickListener2(viewHolder, movie, 10));
        // Thumbnail clicks and container clicks go to different listener classes, with kinds 10
        // and 8 respectively.
        viewHolder.binding.container.setOnClickListener(new MenuActionClickListener(viewHolder, movie, 8));
        // Poster loading uses the adapter's context, which must be set before binding.
        PlayerUtils.loadImage(viewHolder.adapter.context, viewHolder.binding.coverImage, movie.getPosterPath());
    }

    public class WatchlistViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        // The adapter this holder belongs to, under the name its click handlers read.
        public final WatchlistAdapter this$0 = WatchlistAdapter.this;
        // Lets click and result handlers reach the owning adapter.
        public final WatchlistAdapter adapter = WatchlistAdapter.this;
        public final ItemFavBinding binding;

        public WatchlistViewHolder(ItemFavBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
