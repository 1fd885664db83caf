/*
 * Counts down to the next episode of a playlist and then routes to it as an anime episode. Each
 * one-second tick refreshes the up-next details from the episode at the stored index: its title,
 * rating and images, plus an "EP" line, while the genre row is hidden. The index has to be a valid
 * position in the playlist's episode list, because every tick reads the episode at that position.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.home.model.HomeData;
import player.CastMediaProvider;
import stream.StreamItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class NextEpisodeTimer
extends CountDownTimer {
    public final EasyPlexMainPlayer player;
    public final HomeData playlist;
    /**
     * Index of the episode to preview and then play; PlayerObserver passes the matched episode's
     * position plus one.
     */
    public final int index;

    public NextEpisodeTimer(EasyPlexMainPlayer easyPlexMainPlayer, long l, long l2, HomeData homeData, int n) {
        super(l, l2);
        this.player = easyPlexMainPlayer;
        this.playlist = homeData;
        this.index = n;
    }

    @Override
    public void onFinish() {
        // Routes through the player's anime-episode path, using the same playlist and index that
        // the ticks displayed.
        EasyPlexMainPlayer.routeAnimeEpisode(this.player, this.playlist, this.index);
    }

    @Override
    @SuppressLint(value={"SetTextI18n"})
    public void onTick(long l) {
        this.player.binding.upNextText.setText("Up Next in : " + l / 1000L + " s");
        // The season count comes from the cast provider, not from the playlist.
        this.player.binding.infoText.setText("Seasons: " + ((CastMediaProvider) this.player.getCastProvider()).getSeasonCount());
        // Ratings are strings here: "7.6" parses to 7.6 and the bar shows 3.8 stars. A null rating
        // shows zero stars and the text "0".
        if (((StreamItem) this.playlist.getEpisodes().get(this.index)).getRating() != null) {
            this.player.binding.ratingBar.setRating(Float.parseFloat(((StreamItem) this.playlist.getEpisodes().get(this.index)).getRating()) / 2.0f);
            this.player.binding.ratingText.setText(String.valueOf(((StreamItem) this.playlist.getEpisodes().get(this.index)).getRating()));
        } else {
            this.player.binding.ratingBar.setRating(Float.parseFloat(String.valueOf(0)) / 2.0f);
            this.player.binding.ratingText.setText(String.valueOf(0));
        }
        this.player.binding.titleText.setText(((StreamItem) this.playlist.getEpisodes().get(this.index)).getTitle());
        Glide.with(this.player.getApplicationContext()).asBitmap().load(((StreamItem) this.playlist.getEpisodes().get(this.index)).getImageUrl()).fitCenter().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(this.player.binding.posterImage);
        Glide.with(this.player.getApplicationContext()).asBitmap().load(((StreamItem) this.playlist.getEpisodes().get(this.index)).getImageUrl()).fitCenter().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.player.binding.backdropImage);
        // Builds a line such as "EP3 : Pilot" from the episode number and name.
        this.player.binding.overviewText.setText("EP" + ((StreamItem) this.playlist.getEpisodes().get(this.index)).getEpisodeNumber() + " : " + ((StreamItem) this.playlist.getEpisodes().get(this.index)).getName());
        // Unlike the media countdown, this one hides the genre row instead of filling it.
        this.player.binding.genreText.setVisibility(8);
        this.player.binding.upNextLayout.setVisibility(8);
        this.player.binding.detailsLayout.setVisibility(0);
        this.player.binding.controlsLayout.setVisibility(0);
    }
}
