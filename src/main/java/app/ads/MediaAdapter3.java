/*
 * RecyclerView adapter that binds a list of Media to inflated item cards, showing the title,
 * poster, badge, indicator and a genre label. Callers set context and items directly before the
 * list is shown, and a null items list reports zero rows. Each bind gives the card a long-press
 * listener that toasts media details and a ClickRouter click listener created with code 7. Both
 * listeners hold that row's holder and media.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.StreamUtils;
import app.databinding.ItemMediaBinding;
import app.ui.click.ClickRouter;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import java.util.List;
import java.util.Locale;

public class MediaAdapter3 extends RecyclerView.Adapter {

    /**
     * Used here for image loading and, through the holder's adapter field, by the long-press
     * toast.
     */
    public Context context;

    public List<Media> items;

    @Override
    public int getItemCount() {
        // With items null the adapter has no rows, so onBindViewHolder never indexes into a null
        // list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mainHolder = (MediaViewHolder) holder;

        // The RTL label background is applied only when the default locale reads right to left;
        // otherwise the view keeps the background it already has.
        if (StreamUtils.isRtl(Locale.getDefault())) {
            mainHolder.binding.genre.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        Media media = items.get(position);

        // Only a value of exactly 1 shows the badge, and any other value, such as 0 or 2, hides
        // it. Visibility is set in both branches because holders are reused across rows.
        if (media.getBadgeFlag() == 1) {
            mainHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            mainHolder.binding.badge.setVisibility(View.GONE);
        }
        if (media.getIndicatorFlag() == 1) {
            mainHolder.binding.indicator.setVisibility(View.VISIBLE);
        } else {
            mainHolder.binding.indicator.setVisibility(View.GONE);
        }

        mainHolder.binding.title.setText(media.getTitle());

        // New listeners are created on every bind so a recycled holder acts on its current row's
        // media, not a previous one.
        mainHolder.binding.card.setOnLongClickListener(new MediaLongClickListener3(mainHolder, media));

        mainHolder.binding.card.setOnClickListener(new ClickRouter(mainHolder, media, 7));

        if (media.getIndicatorFlag() == 1) {
            mainHolder.binding.indicator.setVisibility(View.VISIBLE);
        } else {
            mainHolder.binding.indicator.setVisibility(View.GONE);
        }

        // The poster path and target view go to StreamUtils.loadImage together with the adapter's
        // context, which must already be set.
        StreamUtils.loadImage(context, mainHolder.binding.image, media.getPosterPath());

        // Each genre overwrites the label, so the last genre is the one shown; for example, genres
        // Action then Drama leave "Drama". An empty genre list leaves the label's text unchanged.
        for (Genre genre : media.getGenres()) {
            mainHolder.binding.genre.setText(genre.getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding binding = ItemMediaBinding.inflate(layoutInflater, parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter3 outer = MediaAdapter3.this;
        // Enclosing adapter, reached by listeners bound to this holder.
        public final MediaAdapter3 adapter = MediaAdapter3.this;
        public static final int TYPE_ITEM = 0;

        /**
         * View binding that supplies the card, image, title, genre, badge and indicator views used
         * during binding.
         */
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;

        }
    }
}
