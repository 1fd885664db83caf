/*
 * RecyclerView adapter for a list of `Media` rows. `medias` and `context` are public fields set
 * from outside. Each bind builds a `Stream` from the media, writes genre text, loads the poster
 * with Glide, shows or hides the badge, sets the title and attaches a click listener carrying the
 * media.
 */
package app.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.data.model.genres.Genre;

import java.util.List;

import app.databinding.MovieItemBaseBinding;

import app.chooser.ActionClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class StreamingMediaAdapter extends RecyclerView.Adapter {

    /**
     * Null counts as an empty list: `getItemCount` returns 0, so no row is bound.
     */
    public List<Media> medias;

    /**
     * Must be set before the first bind, because Glide loads every poster with it.
     */
    public Context context;

    @Override
    public int getItemCount() {
        if (medias != null) {
            return medias.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        ((MediaViewHolder) holder).bindTo(medias.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // `viewType` is ignored, so every row uses this single layout.
        MovieItemBaseBinding binding = (MovieItemBaseBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_show_streaming, parent, false);

        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final StreamingMediaAdapter adapter = StreamingMediaAdapter.this;

        public final MovieItemBaseBinding binding;

        public MediaViewHolder(MovieItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(final Media media) {
            final Stream stream = new Stream(media.getId(),
                    media.getId(),
                    media.getPosterPath(),
                    media.getName(),
                    media.getBackdropPath(), "");

            // Each genre overwrites the text, so only the last name stays; for [Drama, Comedy] the
            // view shows "Comedy". An empty list leaves whatever a recycled view showed before.
            for (Genre genre : media.getGenres()) {
                binding.genresView.setText(genre.getName());
            }

            // Decodes as a bitmap and center-crops it. It keeps both the source and the
            // transformed result in the disk cache, cross-fades in, and shows the app background
            // colour while loading.
            Glide.with(StreamingMediaAdapter.this.context)
                    .asBitmap()
                    .load(media.getPosterPath())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .placeholder(R.color.app_background)
                    .into(binding.posterImage);

            // The badge shows only for a value of exactly 1. Both branches set visibility because
            // recycled views carry the previous row's state.
            if (media.getBadge() == 1) {
                binding.badge.setVisibility(View.VISIBLE);
            } else {
                binding.badge.setVisibility(View.GONE);
            }
            binding.titleView.setText(media.getName());
            // Replaced on every bind so the click always carries this row's media.
            binding.rootLayout.setOnClickListener(new ActionClickListener(MediaViewHolder.this, media, 13));
        }
    }
}
