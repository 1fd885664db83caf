/*
 * Shows each Upcoming as a media card with its title and poster, using UpcomingActionHandler rows.
 * The owner sets the list through the public items field and sets prefs. A tap goes to a b_2 built
 * from the row, its title, the context and 5.
 */
package upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.util.PlayerUtils;

import com.fenlanex.data.model.upcoming.Upcoming;
import com.paypal.pyplcheckout.utils.b_2;

import java.util.List;

import settings.ActivityContext;

/** The upcoming titles; a tap plays the title's preview link, when it has one. */
public class UpcomingListAdapter extends RecyclerView.Adapter {

    public List<Upcoming> items;
    public ActivityContext prefs;
    public ActivityContext settingsManager;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpcomingActionHandler(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // settingsManager is copied from prefs at each bind, so it matches prefs only once a row
        // has been bound.
        settingsManager = prefs;
        UpcomingActionHandler handler = (UpcomingActionHandler) holder;
        Upcoming upcoming = items.get(position);
        Context context = handler.itemView.getContext();
        handler.binding.title.setText(upcoming.getTitle());
        // The context comes from the row's own view, so the image loads with the row's context
        // rather than one stored in the adapter.
        PlayerUtils.loadImage(context, handler.binding.image, upcoming.getPoster());
        handler.binding.card.setOnClickListener(new b_2(handler, upcoming, context, 5));
    }

    public class UpcomingActionHandler extends RecyclerView.ViewHolder {
        public static final int classInit = 0;
        /**
         * outer gives code outside the holder a way to reach the adapter that this row belongs to.
         */
        public final UpcomingListAdapter outer = UpcomingListAdapter.this;
        public final ItemMediaBinding binding;

        public UpcomingActionHandler(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
