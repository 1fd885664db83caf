/*
 * Binds a list of Series to favorite tiles, giving each one a poster and two click handlers tied
 * to its holder and its Series. ChangeObserver kind 0 sets items and context and calls
 * notifyDataSetChanged; until then the list is null and the adapter shows nothing. Holders expose
 * the adapter so that handlers and SeriesDetailsObserver can reach its context and repository.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Series;

import java.util.List;

import app.databinding.ItemFavBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewClickDispatcher;
import app.util.PlayerUtils;
import repository.HistoryRepository;
import io.reactivex.disposables.CompositeDisposable;

public class SeriesAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Series> items;
    public final HistoryRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SeriesAdapter(HistoryRepository repository2) {
        this.repository = repository2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        List<Series> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(ItemFavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeriesViewHolder viewHolder = (SeriesViewHolder) holder;
        Series movie = viewHolder.adapter.items.get(position);
        // Both handlers get kind 10, but they are different listener classes, so the same number
        // selects a branch in each one independently.
        viewHolder.binding.thumbnailImage.setOnClickListener(new ViewClickDispatcher(viewHolder, movie, 10));
        viewHolder.binding.container.setOnClickListener(new ActionClickListener(viewHolder, movie, 10));
        // The image load uses the adapter's context, which ChangeObserver sets together with the
        // list.
        PlayerUtils.loadImage(viewHolder.adapter.context, viewHolder.binding.coverImage, movie.getPosterPath());
    }

    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final SeriesAdapter owner = SeriesAdapter.this, outer = SeriesAdapter.this, this$0 = SeriesAdapter.this;
        public static final int DEFAULT_FLAG = 0, viewType = 0;
        // Lets click and result handlers reach the owning adapter.
        public final SeriesAdapter adapter = SeriesAdapter.this;
        public final ItemFavBinding binding;

        public SeriesViewHolder(ItemFavBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
