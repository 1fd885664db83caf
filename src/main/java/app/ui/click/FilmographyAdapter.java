/*
 * Shows a paged list of Media items as cards, each with a title, a poster and a click handler.
 * PagedListAdapter uses DIFF_CALLBACK to tell which rows moved or changed when a new page list is
 * submitted. onCreateViewHolder inflates one item layout through data binding, and
 * onBindViewHolder fills that layout from the Media at the row's position. The Context given to
 * the constructor is kept for poster loading.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.OnClickRouter;
import app.databinding.VungleLoadHandler;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedListAdapter;

public class FilmographyAdapter extends PagedListAdapter {
    public final Context context;

    // areContentsTheSame compares contents, areItemsTheSame compares ids
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object oldUser, Object newUser) {
            // Ids are compared by value through equals, not by reference, so two separate id
            // objects of equal value count as the same item.
            return ((Media) oldUser).getId().equals(((Media) newUser).getId());
        }

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(Object oldUser, @NotNull Object newUser) {
            // This is only called for rows whose ids already matched; a false result makes that
            // row rebind.
            return ((Media) oldUser).equals((Media) newUser);
        }
    };

    public FilmographyAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        VungleLoadHandler binding = (VungleLoadHandler) androidx.databinding.DataBindingUtil.inflate(inflater, com.fenlanex.R.layout.item_filmographie, parent, false);
        // Set the view to the ViewHolder
        return new FilmographyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilmographyViewHolder season = (FilmographyViewHolder) holder;

        Media resultDTO = (Media) getItem(position);
        season.binding.titleText.setText(resultDTO.getTitle());
        // Each bind replaces the card's listener, so a recycled card never keeps the previous
        // item's handler.
        season.binding.card.setOnClickListener(new OnClickRouter(season, resultDTO, 1));
        PlayerUtils.loadPoster(context, season.binding.posterImage, resultDTO.getPoster());
    }

    public class FilmographyViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the name its click handlers read.
        public final FilmographyAdapter this$0 = FilmographyAdapter.this;
        public static final int VIEW_TYPE = 0;
        public final VungleLoadHandler binding;

        public FilmographyViewHolder(VungleLoadHandler binding) {
            super(binding.getRoot());
            this.binding = binding;


        }

    }



}
