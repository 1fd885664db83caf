/*
 * Displays a list of Animes in a RecyclerView, with one ItemFavBinding row per entry showing a
 * cover image and two click targets. The adapter loads no data itself: a caller assigns items and
 * context and then calls notifyDataSetChanged, as LiveDataDispatcher's case 0 does. Each
 * AnimeViewHolder keeps a reference back to its adapter, and binding reads items and context
 * through it, as AnimeClickObserver does for context.
 */
package app.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.data.local.entity.Animes;

import java.util.List;

import app.databinding.ItemFavBinding;
import app.ui.click.ActionClickListener;
import app.ui.listeners.ActionClickListener2;
import repository.CastHelper;
import io.reactivex.disposables.CompositeDisposable;
import app.util.PlayerUtils;

public class AnimeAdapter extends RecyclerView.Adapter {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CastHelper repository;
    public Context context;
    public List<Animes> items;

    public AnimeAdapter(CastHelper repository) {
        this.repository = repository;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a caller assigns the list, so the recycler shows no rows before then.
        List<Animes> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemFavBinding binding = ItemFavBinding.inflate(layoutInflater, parent, false);
        return new AnimeAdapter.AnimeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnimeAdapter.AnimeViewHolder animeViewHolder = (AnimeAdapter.AnimeViewHolder) holder;
        // position is below getItemCount, so get stays in range; context must already be set,
        // because loadImage below reads it.
        Animes animeItem = animeViewHolder.adapter.items.get(position);

        animeViewHolder.binding.thumbnailImage.setOnClickListener(new ActionClickListener(animeViewHolder, animeItem, 10));
        animeViewHolder.binding.container.setOnClickListener(new ActionClickListener2(animeViewHolder, animeItem, 9));

        PlayerUtils.loadImage(animeViewHolder.adapter.context, animeViewHolder.binding.coverImage, animeItem.getPosterPath());
    }

    public class AnimeViewHolder extends RecyclerView.ViewHolder {
        /**
         * outer and the adapter field below hold the same enclosing adapter instance.
         */
        public final AnimeAdapter outer = AnimeAdapter.this;

        public static final int viewType = 0;
        public final ItemFavBinding binding;
        // Adapter that created this holder.
        public final AnimeAdapter adapter = AnimeAdapter.this;

        public AnimeViewHolder(ItemFavBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
