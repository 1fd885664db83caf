/*
 * Shows video sources as "language - server" rows in the subtitle row layout, and shows the
 * subtitle view for premium ones. A tap goes to ClickRouter with the holder, the item and the
 * selector 11. items is assigned directly, with no setter here, so whoever sets it must notify the
 * adapter. A null list shows nothing.
 */
package app.ads.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.RowSubtitleBinding;
import settings.ActivityContext;
import app.ui.click.ClickRouter;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;

public class MediaListAdapter extends RecyclerView.Adapter {
    public AppConfigHolder callback;
    public List<MediaItem2> items;
    public Context context;
    public ActivityContext imageLoader;
    public MediaIntentBuilder repository;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubtitleBinding binding = RowSubtitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QualityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder qualityHolder = (QualityViewHolder) holder;
        MediaItem2 currentItem = items.get(position);
        // For example, language EN and server S1 give "EN - S1". A null part prints as "null".
        qualityHolder.binding.titleView.setText(currentItem.getLang() + " - " + currentItem.getServer());
        // Only premium 1 shows the marker. 0 or any other value hides it, which also resets
        // recycled rows.
        if (currentItem.getPremium() == 1) {
            qualityHolder.binding.subtitleView.setVisibility(View.VISIBLE);
        } else {
            qualityHolder.binding.subtitleView.setVisibility(View.GONE);
        }
        qualityHolder.binding.titleView.setOnClickListener(new ClickRouter(qualityHolder, currentItem, 11));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * outer and this$0 both give ClickRouter access to this adapter's context, callback and
     * repository.
     */
    public class QualityViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final MediaListAdapter outer = MediaListAdapter.this, this$0 = MediaListAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final RowSubtitleBinding binding;

        public QualityViewHolder(RowSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
