/*
 * Binds Media items to media cards, each showing the poster and the title or, when the title is
 * null, the name. Every card gets a long-press listener, and its tap handler is chosen on each
 * bind from the title's lower-case type. Movies and streams start their details screen straight
 * from a lambda, with the Media under "movie".
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;
import app.clicks.OnClickRouter;
import app.databinding.ItemMediaBinding;
import app.util.PlayerUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

import java.util.List;

/**
 * The home page's recommended row: a card per title that opens its details screen by type (anime
 * ClickHandler, series OnClickRouter, movies and streams directly); a long press shows the title.
 */
public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * null counts as empty; getItemCount then reports 0.
     */
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieCardHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MovieCardHolder cardHolder = (MovieCardHolder) holder;
        Media media = items.get(position);
        cardHolder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        PlayerUtils.loadImage(context, cardHolder.binding.image, media.getPosterPath());
        // Set on every bind, so a recycled card's long press refers to the item it now shows.
        cardHolder.binding.card.setOnLongClickListener(new MediaToastLongClickListener2(cardHolder, media, 0));
        // The type check is case-sensitive; a null or unknown type lands in the final branch and
        // opens the movie screen.
        if ("anime".equals(media.getType())) {
            cardHolder.binding.card.setOnClickListener(new ClickHandler(cardHolder, media, 5));
        } else if ("serie".equals(media.getType())) {
            cardHolder.binding.card.setOnClickListener(new OnClickRouter(cardHolder, media, 5));
        } else {
            // The screen is chosen outside the lambda, so the tap needs no further type check; the
            // lambda captures this item's Media, and rebinding replaces the listener.
            Class<?> screen = "streaming".equals(media.getType()) ? StreamingetailsActivity.class : MovieDetailsActivity.class;
            cardHolder.binding.card.setOnClickListener(v -> {
                Intent intent = new Intent(context, screen);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            });
        }
    }

    public class MovieCardHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Three names for the enclosing adapter, for handlers that reach it through the card.
         */
        public final HistoryAdapter adapter = HistoryAdapter.this, outer = HistoryAdapter.this,
                this$0 = HistoryAdapter.this;
        public final ItemMediaBinding binding;

        public MovieCardHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
