/*
 * Shows a list of Media records as ranked poster cards in a RecyclerView. onCreateViewHolder
 * inflates ItemMediaBinding into the nested ViewHolder. onBindViewHolder fills in the title, a
 * "TOP n" rank, the badge and the poster, and attaches click and long-click listeners chosen by
 * the media's type string. The caller sets the public items and context fields; while items is
 * null the count is 0, so nothing is bound.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BufferUtils;
import app.clicks.ClickHandler;
import com.fenlanex.data.local.entity.Media;
import app.util.PlayerUtils;
import app.databinding.ItemMediaBinding;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Media media = items.get(position);

        // Any type string other than these three sets no title, rank or listeners; only the badge
        // and poster below are updated.
        switch (media.getType()){
            case "serie":
                viewHolder.binding.textTitle.setText(media.getName());
                // The rank is the 1-based position, so the item at position 0 shows "TOP 1".
                viewHolder.binding.textRank.setText(BufferUtils.newBuilderWith("TOP ").append(position+1).toString());
                viewHolder.binding.itemContainer.setOnLongClickListener(new MediaLongClickListener(viewHolder, media,1));
                viewHolder.binding.itemContainer.setOnClickListener(new ActionClickListener(viewHolder, media, 8));
                break;
            case "anime":
                viewHolder.binding.textTitle.setText(media.getName());
                viewHolder.binding.textRank.setText(BufferUtils.newBuilderWith("TOP ").append(position+1).toString());
                viewHolder.binding.itemContainer.setOnLongClickListener(new MediaTitleLongClickListener(viewHolder, media,1));
                viewHolder.binding.itemContainer.setOnClickListener(new app.chooser.ActionClickListener(viewHolder, media, 6));
                break;
            case "movie":
                // Movies take their text from getTitle, while series and anime use getName.
                viewHolder.binding.textTitle.setText(media.getTitle());
                viewHolder.binding.textRank.setText(BufferUtils.newBuilderWith("TOP ").append(position+1).toString());
                viewHolder.binding.itemContainer.setOnLongClickListener(new MediaToastLongClickListener2(viewHolder, media, 1));
                viewHolder.binding.itemContainer.setOnClickListener(new ClickHandler(viewHolder, media, 8));
                break;
        }

        // The badge shows only when getBadge() is exactly 1; GONE hides it for any other value and
        // frees its layout space.
        if(media.getBadge() == 1){
            viewHolder.binding.badgeView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.badgeView.setVisibility(View.GONE);
        }

        PlayerUtils.loadImage(context,viewHolder.binding.imageMedia, media.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves the view unattached, because RecyclerView adds it to the parent
        // itself.
        ItemMediaBinding binding = ItemMediaBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter adapter = MediaAdapter.this, outer = MediaAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final ItemMediaBinding binding;

        public ViewHolder(ItemMediaBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
