/*
 * Lists a media item's MediaItem2 links in a RecyclerView, one subtitle-style row per link showing
 * its title. Each bound row gets an ActionClickListener with kind 12 that carries the holder and
 * the link, so a tap is handled outside this adapter.
 */
package app.ads.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.listeners.ActionClickListener;
import settings.ActivityContext;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;
import app.databinding.RowSubtitleBinding;

public class LinkAdapter extends RecyclerView.Adapter {
    public ActivityContext decoder;
    public Context context;
    public List<MediaItem2> links;
    public AppConfigHolder presenter;
    public MediaIntentBuilder linkRequest;

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        /**
         * All three fields hold the enclosing adapter; binding code reaches the link list through
         * this$0.
         */
        public final LinkAdapter outer = LinkAdapter.this, adapter = LinkAdapter.this, this$0 = LinkAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final RowSubtitleBinding binding;

        public LinkViewHolder(RowSubtitleBinding rowSubtitleBinding) {
            super(rowSubtitleBinding.getRoot());
            this.binding = rowSubtitleBinding;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows until links is set.
        List<MediaItem2> list = this.links;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LinkViewHolder linkViewHolder = (LinkViewHolder) viewHolder;
        // Position i indexes the same links list that getItemCount sized, so that list must not
        // change without the adapter being notified.
        MediaItem2 mediaItem2 = linkViewHolder.this$0.links.get(i);
        linkViewHolder.binding.titleView.setText(mediaItem2.getTitle());
        linkViewHolder.binding.titleView.setOnClickListener(new ActionClickListener(linkViewHolder, mediaItem2, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LinkViewHolder(RowSubtitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
