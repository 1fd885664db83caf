/*
 * RecyclerView adapter that shows Media items as cards inflated from the pinned-item layout.
 * Binding picks the title source, badge and click listeners from the item's type string: anime and
 * serie items show their name and may show a new-episodes badge, and other types show their title.
 * The premium label and poster are set for every item. Callers fill the public items and context
 * fields directly.
 */
package app.ads;

import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.ViewClickDispatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.List;

import app.util.PlayerUtils;

import app.databinding.MovieCardBinding2;

public class MediaListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached with a null
     * list.
     */
    public List<Media> items;
    /**
     * Must be set before binding, because each bind loads the poster image through it.
     */
    public Context context;

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final MediaListAdapter2 owner = MediaListAdapter2.this, this$0 = MediaListAdapter2.this;
        public final MovieCardBinding2 binding;
        public static final int VIEW_TYPE = 0;
        public MediaViewHolder(@NonNull MovieCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the RecyclerView attaches the holder's root
        // view itself.
        MovieCardBinding2 movieCardBinding = DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, false, null);

        return new MediaViewHolder(movieCardBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Media item2 = items.get(position);
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        // Recycled holders may still show the label from a previous item
        mediaViewHolder.binding.newEpisodesLayout.setVisibility(View.GONE);

        // Type matching is exact and case-sensitive, so for example "Anime" falls to the last
        // branch; a null type throws NullPointerException.
        if (item2.getType().equals("anime")) {
            mediaViewHolder.binding.movieTitle.setText(item2.getName());

            // The badge appears only when the count is exactly 1; a value of 2 leaves it hidden
            // from the reset above.
            if (item2.getNewEpisodes() ==1){
                mediaViewHolder.binding.newEpisodesLayout.setVisibility(View.VISIBLE);
            }

            // Anime items use the toast long-press and click code 4, while serie items use the
            // info long-press and click code 5.
            mediaViewHolder.binding.rootLayout.setOnLongClickListener(new MediaToastLongClickListener(mediaViewHolder, item2, 1));

            mediaViewHolder.binding.rootLayout.setOnClickListener(new MenuActionClickListener(mediaViewHolder, item2, 4));
        }
        else if (item2.getType().equals("serie")) {
            mediaViewHolder.binding.movieTitle.setText(item2.getName());

            if (item2.getNewEpisodes() ==1){
                mediaViewHolder.binding.newEpisodesLayout.setVisibility(View.VISIBLE);
            }

            mediaViewHolder.binding.rootLayout.setOnLongClickListener(new MediaInfoLongClickListener(mediaViewHolder, item2, 1));

            mediaViewHolder.binding.rootLayout.setOnClickListener(new ActionClickListener4(mediaViewHolder, item2, 5));
        }
        else {
            // Items of any other type never show the new-episodes badge and take their title from
            // getTitle instead of getName.
            mediaViewHolder.binding.rootLayout.setOnLongClickListener(new MediaToastLongClickListener(mediaViewHolder, item2, 1));
            
            mediaViewHolder.binding.rootLayout.setOnClickListener(new ViewClickDispatcher(mediaViewHolder, item2, 7));

            mediaViewHolder.binding.movieTitle.setText(item2.getTitle());
        }

        // Both branches set the label, so a recycled holder never keeps a premium label from an
        // earlier item.
        if (item2.getPremium()== 1) {
            mediaViewHolder.binding.premiumLabel.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.binding.premiumLabel.setVisibility(View.GONE);
        }

        PlayerUtils.loadImage(context, mediaViewHolder.binding.movieImage, item2.getPosterPath());
    }

}
