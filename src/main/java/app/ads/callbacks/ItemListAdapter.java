/*
 * Lists server entries by language in the subtitle row layout. Tapping a row gives
 * ExternalPlayerClickListener the holder, the entry, and its type, language and link. Until
 * setItems runs, items is null and the adapter reports no rows.
 */
package app.ads.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.chooser.ExternalPlayerClickListener;
import app.databinding.RowSubtitleBinding;
import app.media.MediaIntentBuilder;
import data.subtitles.ServerEntry;

public class ItemListAdapter extends RecyclerView.Adapter {
    public AppConfigHolder callback;
    public List<ServerEntry> items;
    public String selectedKey;
    public Context context;
    public MediaIntentBuilder repository;

    // Method to set data
    public void setItems(List<ServerEntry> items, AppConfigHolder callback, Context context) {
        // The caller's list is stored as given, so later changes to it appear on the next rebind.
        this.items = items;
        notifyDataSetChanged();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubtitleBinding binding = RowSubtitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // position comes from RecyclerView and is below getItemCount, so items is non-null here.
        ServerEntry currentItem = items.get(position);

        // The listener gets type, language and link as they were at bind time.
        String link = currentItem.getLink();
        String lang = currentItem.getLang();
        String type = currentItem.getType();

        itemHolder.binding.titleView.setText(currentItem.getLang());
        itemHolder.binding.titleView.setOnClickListener(new ExternalPlayerClickListener(itemHolder,currentItem,type,lang,link));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * this$0 gives ExternalPlayerClickListener access to the adapter's callback and context.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the name its click handlers read.
        public final ItemListAdapter this$0 = ItemListAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final RowSubtitleBinding binding;

        public ItemViewHolder(RowSubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
