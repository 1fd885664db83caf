/*
 * RecyclerView adapter that binds each Media in the medias list to an inflated item layout. Each
 * row gets a title, long-press and tap listeners chosen by media type, new-episode and premium
 * badges, a poster image and a genre label. The context and medias fields are set from outside; a
 * null list yields no rows. Each holder keeps its binding, so onBindViewHolder updates views
 * through it directly.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.ui.click.ActionClickListener;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.MenuActionClickListener;
import app.ads.util.StreamUtils;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import java.util.List;

public class MediaAdapter2 extends RecyclerView.Adapter {

    /**
     * Passed to StreamUtils.loadImage when the poster is loaded.
     */
    public Context context;
    public List<Media> medias;

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row view
        // itself.
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        Media currentItem = medias.get(position);

        ((MediaViewHolder) holder).binding.newEpisodesBadge.setVisibility(View.GONE);
        // The new-episode badge is hidden first because holders are reused, and only anime or
        // serie items with newEpisodes 1 show it again. Anime and serie titles come from getName
        // and movie titles from getTitle. Any other type sets no title or listeners, so the row
        // keeps what it held before.
        switch (currentItem.getType()) {
            case "anime":
                holder.binding.title.setText(currentItem.getName());
                ((MediaViewHolder) holder).binding.rootLayout.setOnLongClickListener(new MediaInfoLongClickListener(holder, currentItem, 2));
                ((MediaViewHolder) holder).binding.rootLayout.setOnClickListener(new ActionClickListener4(holder, currentItem, 6));
                if (currentItem.getNewEpisodes() == 1) {
                    ((MediaViewHolder) holder).binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
                break;
            case "movie":
                ((MediaViewHolder) holder).binding.rootLayout.setOnLongClickListener(new MediaLongClickListener2(holder, currentItem, 1));
                ((MediaViewHolder) holder).binding.rootLayout.setOnClickListener(new ActionClickListener(holder, currentItem, 7));
                holder.binding.title.setText(currentItem.getTitle());
                break;
            case "serie":
                holder.binding.title.setText(currentItem.getName());
                ((MediaViewHolder) holder).binding.rootLayout.setOnLongClickListener(new MediaSerieLongClickListener(holder, currentItem, 2));
                ((MediaViewHolder) holder).binding.rootLayout.setOnClickListener(new MenuActionClickListener(holder, currentItem, 5));
                if (currentItem.getNewEpisodes() == 1) {
                    ((MediaViewHolder) holder).binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Both branches set the badge, so a reused holder never keeps the previous item's premium
        // badge.
        if (currentItem.getPremium() == 1) {
            ((MediaViewHolder) holder).binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            ((MediaViewHolder) holder).binding.premiumBadge.setVisibility(View.GONE);
        }

        StreamUtils.loadImage(context ,holder.binding.poster, currentItem.getPosterPath());

        // Each genre overwrites the text, so the last one in the list is shown; an empty list
        // leaves the text unchanged.
        for (Genre genreItem : currentItem.getGenres()) {
            holder.binding.genre.setText(genreItem.getName());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return medias != null ? medias.size() : 0;
    }


    /**
     * Holds the item binding; instances are created only in onCreateViewHolder.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final MediaAdapter2 owner = MediaAdapter2.this, outer = MediaAdapter2.this, this$0 = MediaAdapter2.this;

        public static final int ITEM_TYPE = 0;
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
