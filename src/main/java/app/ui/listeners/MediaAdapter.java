/*
 * RecyclerView adapter that inflates one ItemMediaBinding per row and binds the Media at each
 * position: title, badge visibility, card click handler, image and a genre label. context and
 * items are public fields and must be set before rows bind; while items is null the list shows no
 * rows. The inner view holder is non-static, so each holder keeps a reference to its adapter.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import java.util.List;

import app.utils.ViewUtils;

public class MediaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() { return this.items != null ? this.items.size() : 0; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding itemMediaBinding = ItemMediaBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(itemMediaBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        MediaViewHolder myViewHolder = (MediaViewHolder) holder;
        // getItemCount guards against a null items list, but binding reads items directly, so it
        // runs only when items is set.
        Media item = MediaAdapter.this.items.get(listPosition);
        myViewHolder.binding.title.setText(item.getName());
        // The badge is shown only when the flag is exactly 1.
        if (item.getBadgeFlag() == 1) {
            myViewHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.binding.badge.setVisibility(View.GONE);
        }
        myViewHolder.binding.card.setOnClickListener(new ActionClickListener2(myViewHolder, item, 1));
        ViewUtils.loadImage(MediaAdapter.this.context, myViewHolder.binding.image, item.getImagePath());
        // Each genre overwrites the text before it, so the label ends with the last genre's name;
        // an empty genre list leaves whatever text the recycled row already had.
        for (Genre genre : item.getGenres()) {
            myViewHolder.binding.genre.setText(genre.getName());
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter adapter = MediaAdapter.this;
        public final ItemMediaBinding binding;
        public final static int VIEW_TYPE = 0;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
