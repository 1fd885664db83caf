/*
 * RecyclerView adapter that shows a list of Media, either suggestions or query results, in one
 * shared item layout. setItems and addItems both go through show, which stores the context,
 * settings and user store, sets the mode and replaces the list. Because the mode is a single flag,
 * it applies to every row at once. Binding fills in the title and poster and wires the tap;
 * suggestion rows may also start loading a rewarded ad for users without premium.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AdsHelper;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.List;

import repository.HistoryRepository;
import settings.ActivityContext;

/**
 * The search page's rows: the suggested titles before a query, the results after one. A tap opens
 * the title's details screen by type (ActionClickListener kind 15).
 */
public class SearchAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns one of these two constants for every row, chosen by the results
     * flag.
     */
    private static final int SUGGESTION = 0;
    private static final int RESULT = 1;

    public List<Media> items = new ArrayList<>();
    public Context context;
    public ActivityContext settings;
    public AdConfigProvider user;
    public RewardedAd rewardedAd;
    /**
     * True after addItems and false after setItems; whichever call came last decides the row type
     * for the whole list.
     */
    private boolean results;

    /** The suggested titles. */
    public void setItems(List<Media> suggested, Context context, AdConfigProvider user, ActivityContext settings,
            AdPolicy tokens, HistoryRepository repository, HistoryRepository animeRepository) {
        show(suggested, context, settings, user, false);
    }

    /** The results of a query. */
    public void addItems(List<Media> found, Context context, ActivityContext settings, AdConfigProvider user,
            HistoryRepository repository, AdPolicy tokens, Object menu) {
        show(found, context, settings, user, true);
    }

    private void show(List<Media> list, Context context, ActivityContext settings, AdConfigProvider user, boolean results) {
        this.context = context;
        this.settings = settings;
        this.user = user;
        this.results = results;
        // A null list is stored as an empty one, so getItemCount returns 0 rather than throwing.
        items = list != null ? list : new ArrayList<>();
        // Redraws every row, since both the list and possibly the view type have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return results ? RESULT : SUGGESTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // ItemViewHolder extends ResultViewHolder, so the cast in onBindViewHolder holds for both
        // view types.
        return viewType == RESULT ? new ResultViewHolder(binding) : new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder row = (ResultViewHolder) holder;
        Media media = items.get(position);
        // Falls back to the name when the title is null; a Media with no title but name set shows
        // that name.
        row.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        PlayerUtils.loadImage(context, row.binding.image, media.getPosterPath());
        row.binding.card.setOnClickListener(new ActionClickListener(row, media, 15));
        // The rewarded ad the search rows offer is preloaded for users without premium.
        if (holder instanceof ItemViewHolder && rewardedAd == null && user != null && user.getUserInfo().getPremium() != 1
                && settings.getSettings().getAdmobRewardedUnitId() != null) {
            // Only suggestion rows get here, because result rows are plain ResultViewHolder
            // instances; the load callback is handed the row being bound.
            RewardedAd.load(context, settings.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new AdLoadCallback((ItemViewHolder) holder));
        }
    }

    /** A row of the results. */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Constant RESULT, which ItemViewHolder inherits unchanged.
         */
        public static final int VIEW_TYPE = RESULT;
        /**
         * The adapter that created this row.
         */
        public final SearchAdapter outer = SearchAdapter.this;
        public final ItemMediaBinding binding;

        public ResultViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A row of the suggestions. */
    public class ItemViewHolder extends ResultViewHolder {
        public ItemViewHolder(ItemMediaBinding binding) {
            super(binding);
        }
    }
}
