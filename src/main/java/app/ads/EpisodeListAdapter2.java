/*
 * RecyclerView adapter for media item cards that always reports zero items, so a list it backs
 * stays empty. View holders wrap an ItemMediaBinding inflated against the parent without attaching
 * to it.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;

import app.databinding.ItemMediaBinding;
import app.util.PlayerUtils;

import java.util.Locale;

public class EpisodeListAdapter2 extends RecyclerView.Adapter {

    /**
     * Keeps the generated binding so bind code can reach the card's views, such as its label.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;


        public ItemViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Right-to-left locales get an RTL-specific label background.
        if (PlayerUtils.isRtl(Locale.getDefault())) {
            itemViewHolder.binding.label.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        // The adapter holds no items, so binding always fails.
        throw null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself while the parent still supplies
        // layout params.
        return new ItemViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }
}
