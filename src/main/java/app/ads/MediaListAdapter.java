/*
 * RecyclerView adapter that renders a list of Media as item cards. onCreateViewHolder inflates one
 * ItemMediaBinding per holder. onBindViewHolder fills the title, badges, genre label and poster,
 * and attaches long-click and click listeners chosen by the media's type string. Callers set
 * mediaList and context directly on the public fields. The listeners reach back to the adapter,
 * and so to context, through the holder.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ads.util.StreamUtils;
import app.databinding.ItemMediaBinding;
import app.ui.listeners.ActionClickListener;

public class MediaListAdapter extends RecyclerView.Adapter {

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * outer and adapter both refer to the same enclosing adapter instance.
         */
        public final MediaListAdapter outer = MediaListAdapter.this;
        public static final int TYPE_DEFAULT = 0;
        public final ItemMediaBinding binding;
        // Adapter that owns this holder, read by the item listeners
        public final MediaListAdapter adapter = MediaListAdapter.this;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public List<Media> mediaList;
    public Context context;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView can bind before any data has been set.
        if (mediaList != null) {
            return mediaList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;

        // Only right-to-left locales switch the genre label to the RTL background.
        if (StreamUtils.isRtl(Locale.getDefault())) {
            viewHolder.binding.genreLabel.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        Media media = viewHolder.adapter.mediaList.get(position);

        if (StreamUtils.isRtl(Locale.getDefault())) {
            viewHolder.binding.genreLabel.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        // Types other than "movie", "anime" and "serie" match no case, so no title or listeners
        // are set here for them.
        switch (media.getType()) {

            case "movie":

                // Movies show getTitle(); anime and series show getName() instead.
                viewHolder.binding.title.setText(media.getTitle());
                viewHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener(viewHolder, media, 0));
                viewHolder.binding.itemLayout.setOnClickListener(new ActionClickListener(viewHolder, media, 5));

                break;
            case "anime":


                viewHolder.binding.title.setText(media.getName());
                viewHolder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener2(viewHolder, media, 0));
                viewHolder.binding.itemLayout.setOnClickListener(new app.ui.click.ActionClickListener(viewHolder, media, 5));
                // The new badge shows only when getNewLabel() is exactly 1; any other value hides
                // it.
                if (media.getNewLabel() == 1) {
                    viewHolder.binding.newLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.newLabel.setVisibility(View.GONE);
                }
                break;
            case "serie":
                viewHolder.binding.title.setText(media.getName());
                viewHolder.binding.itemLayout.setOnLongClickListener(new MediaTitleLongClickListener(viewHolder, media, 0));
                viewHolder.binding.itemLayout.setOnClickListener(new app.chooser.ActionClickListener(viewHolder, media, 4));
                if (media.getNewLabel() == 1) {
                    viewHolder.binding.newLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.binding.newLabel.setVisibility(View.GONE);
                }
                break;

        }

        // The featured badge follows the same rule for every type: 1 shows it, anything else hides
        // it.
        if (media.getFeatured() == 1) {
            viewHolder.binding.featuredLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.featuredLabel.setVisibility(View.GONE);
        }


        StreamUtils.loadImage(viewHolder.adapter.context, viewHolder.binding.image, media.getPosterPath());
        // getGenres() must not be null. Each pass overwrites the label, so the last genre is
        // shown: [Action, Drama] leaves "Drama". An empty list leaves the label's earlier text.
        List genres = media.getGenres();
        Iterator iterator = genres.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Genre g = (Genre) element;
            viewHolder.binding.genreLabel.setText(g.getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ItemMediaBinding binding;

        // attachToParent is false because RecyclerView adds the item view itself.
        binding = ItemMediaBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MediaListAdapter.MediaViewHolder(binding);


    }

}
