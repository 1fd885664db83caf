/*
 * Paged adapter for `Media` items in a two-line row layout. `DIFF_CALLBACK` lets the paging list
 * work out which rows changed when a new list arrives. `onBindViewHolder` fetches items through
 * `getItem`, and `bindTo` loads the poster, writes the name and genre text and attaches a click
 * handler.
 */
package app.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickHandler;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;

import app.databinding.MovieItemBinding2;

import androidx.paging.PagedListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class StreamingTwoLinesAdapter extends PagedListAdapter {

    public final Context context;

    public StreamingTwoLinesAdapter(Context context) {
        // `DIFF_CALLBACK` is static, so it is initialized when the class loads and is ready here
        // even though it is declared further down.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    /**
     * `getItem` reads the current paged list, and reading a position can prompt loading of nearby
     * pages.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        ((TwoLinesViewHolder) holder).bindTo((Media) getItem(position));
    }

    /**
     * `viewType` is ignored, so every row uses this one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        MovieItemBinding2 binding = (MovieItemBinding2) androidx.databinding.DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_streaming_twolines, parent, false);
        return new TwoLinesViewHolder(binding);
    }

    public class TwoLinesViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final StreamingTwoLinesAdapter outer = StreamingTwoLinesAdapter.this;

        public final MovieItemBinding2 binding;

        public TwoLinesViewHolder(MovieItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(final Media media) {
            // Decodes as a bitmap and center-crops it. It caches both the source and the
            // transformed result on disk, cross-fades in, and shows the app background colour
            // until the poster arrives.
            Glide.with(StreamingTwoLinesAdapter.this.context)
                    .asBitmap()
                    .load(media.getPosterPath())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .placeholder(R.color.app_background)
                    .into(binding.itemMovieImage);

            // The media name goes into `itemMoviePrice` and the genre loop into `itemMovieTitle`.
            // Each genre overwrites the last, so [Action, Drama] leaves "Drama".
            binding.itemMoviePrice.setText(media.getName());
            for (Genre genre : media.getGenres()) {
                binding.itemMovieTitle.setText(genre.getName());
            }
            // Replaced on every bind so a recycled row never keeps the previous media's handler.
            binding.rootLayout.setOnClickListener(new ClickHandler(TwoLinesViewHolder.this, media, 17));
        }
    }

    /**
     * `areItemsTheSame` compares ids to decide whether two entries are the same row, which lets
     * moves and updates animate. `areContentsTheSame` uses `equals` to decide whether that row
     * needs rebinding.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull final Media oldItem,
                                          @NonNull final Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull final Media oldItem,
                                       @NonNull final Media newItem) {
            // Uses `equals` on the ids, so two ids that are separate objects with the same value
            // still count as one item.
            return oldItem.getId().equals(newItem.getId());
        }
    };
}
