/*
 * Shows paged media items as poster cards with subtitle and genre text, diffing pages by id and by
 * content. Each newly reached highest position goes through AnimationUtils.setAnimation: it gets
 * its own position until the list is first scrolled, and -1 after that. Tapping a card goes to
 * OnClickRouter kind 7 with that item's media.
 */
package app.browse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.OnClickRouter;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import java.util.List;

import utils.AnimationUtils;
import app.util.PlayerUtils;

import org.jetbrains.annotations.NotNull;

import androidx.paging.PagedListAdapter;

public class GenresAdapter extends PagedListAdapter<Media, RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * True from construction until the attached list's first scroll-state change; nothing shown
     * here sets it back to true.
     */
    public boolean animateItems;
    /**
     * Holds the highest position handed to the animation so far; starting at -1 lets position 0
     * qualify on the first bind.
     */
    public int lastAnimatedPosition = -1;
    /**
     * Two items count as the same entry when their ids are equal, and need no rebind when equals
     * holds; getId must not return null for the identity check.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };
    /**
     * Passed unchanged to AnimationUtils.setAnimation; GenresFragment passes 2.
     */
    public final int animationRes;
    public static final int DEFAULT_FLAG = 0;

    /** Shows a page of titles (the page observers hand it over under this name). */
    public void submitPage(androidx.paging.PagedList<Media> page) {
        submitList(page);
    }

    public GenresAdapter(Context context, int animationRes) {
        super(DIFF_CALLBACK);
        animateItems = true;
        this.context = context;
        this.animationRes = animationRes;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        // Any scroll state change, the start of a drag included, turns off positional animation
        // for this adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                animateItems = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenresAdapter.GenreViewHolder holder2 = (GenresAdapter.GenreViewHolder) holder;
        Media media = getItem(position);
            // getItem returns null for a placeholder whose page is not loaded yet, and the holder
            // is then left unbound.
            if (null != media) {
                PlayerUtils.loadMediaImage(context, holder2.image, media.getPosterPath());
                View itemView = holder2.itemView;
                // Only positions beyond the highest seen go through setAnimation. Binding 0, 1 and
                // 2 sets the mark to 2, so scrolling back to 1 skips it, and binding 3 after a
                // scroll passes -1.
                if (position > lastAnimatedPosition) {
                    int animateTo = position;
                    if (!animateItems) {
                        animateTo = -1;
                    }
                    AnimationUtils.setAnimation(itemView, animateTo, animationRes);
                    lastAnimatedPosition = position;
                }
                String subTitle = media.getSubtitle();
                if (subTitle != null) {
                    holder2.subtitle.setVisibility(View.VISIBLE);
                    holder2.subtitle.setText(subTitle);
                } else {
                    holder2.subtitle.setVisibility(View.GONE);
                }
                //Get the list of the genres
                List<Genre> genres = media.getGenres();
                // Each genre overwrites the text, so a title with genres A and B shows B; with no
                // genres the text is not touched.
                for (Genre genre : genres) {
                    holder2.genresText.setText(genre.getName());
                }
                holder2.root.setOnClickListener(new OnClickRouter(this, media, 7));
            }
        }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    public static class GenreViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final FrameLayout root;
        public final TextView genresText, subtitle;

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public GenreViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_movie_image);
            root = itemView.findViewById(R.id.rootLayout);
            genresText = itemView.findViewById(R.id.mgenres);
            subtitle= itemView.findViewById(R.id.substitle);
        }
    }
}
