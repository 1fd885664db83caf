/*
 * Binds a list of Media to favorite tiles, each with a poster image and two click handlers tied to
 * the tile's holder and its Media. The holder exposes the adapter, so handlers and observers that
 * take the holder, such as WatchlistAddObserver and MovieDetailsObserver, can reach its context
 * and repositories. items and context are public and must be set from outside before tiles are
 * bound, and a null list counts as empty.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.clicks.ClickHandler;
import app.databinding.ItemFavBinding;
import app.ui.listeners.ViewClickDispatcher;
import settings.ActivityContext;
import app.settings.AdPolicy;
import repository.HistoryRepository;
import repository.MediaRepository;
import app.util.PlayerUtils;
import io.reactivex.disposables.CompositeDisposable;

public class MediaAdapter extends RecyclerView.Adapter {
    public final AdPolicy userSession;
    public RefreshListener listener;
    public Context context;
    public List<Media> items;
    public final HistoryRepository repository;
    public final ActivityContext prefs;
    public final MediaRepository watchlistRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MediaAdapter(HistoryRepository pagingRepository, ActivityContext settingsPreferences, MediaRepository favoriteRepository, AdPolicy userSession2) {
        this.repository = pagingRepository;
        this.prefs = settingsPreferences;
        this.watchlistRepository = favoriteRepository;
        this.userSession = userSession2;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so the adapter can be attached before any data arrives.
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        // The item is read from the adapter's current list by position, so items must not be
        // replaced without a notify call.
        Media media = viewHolder.adapter.items.get(position);
        // The thumbnail and the rest of the tile get different handler classes, each with its own
        // kind.
        viewHolder.binding.thumbnailImage.setOnClickListener(new ClickHandler(viewHolder, media, 11));
        viewHolder.binding.container.setOnClickListener(new ViewClickDispatcher(viewHolder, media, 9));

        // The image load uses the adapter's context, so context must be set before binding.
        PlayerUtils.loadImage(viewHolder.adapter.context, viewHolder.binding.coverImage, media.getPosterPath());
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Three more references to the same enclosing adapter, under names other handlers may
         * read.
         */
        public final MediaAdapter outer = MediaAdapter.this, owner = MediaAdapter.this, parent = MediaAdapter.this;
        public static final int DEFAULT_FLAG = 0, viewType = 0;
        // Lets click and result handlers reach the owning adapter.
        public final MediaAdapter adapter = MediaAdapter.this;
        public final ItemFavBinding binding;

        public MediaViewHolder(ItemFavBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
