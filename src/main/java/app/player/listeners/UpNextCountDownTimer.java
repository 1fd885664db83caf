/*
 * Drives the up-next countdown in the player. Each tick refreshes the remaining seconds and fills
 * the details panel from the episode at index in the given list. When the time runs out, the timer
 * hands the player, the list and the index to the player's episode routing.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import app.home.model.HomeData;
import player.CastMediaProvider;
import app.ui.listeners.BufferUtils;
import stream.StreamItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.Glide;

public class UpNextCountDownTimer extends CountDownTimer {

    public final EasyPlexMainPlayer player;
    public final HomeData details;
    /**
     * Position in the episode list of the episode being announced; it is read on every tick and
     * passed on at finish.
     */
    public final int index;

    public UpNextCountDownTimer(EasyPlexMainPlayer player, long millisInFuture, long countDownInterval, HomeData details, int index) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.details = details;
        this.index = index;
    }

    @Override
    public void onFinish() {
        // The same list and index used for the display decide which episode is routed.
        EasyPlexMainPlayer.routeEpisode(player,details,index);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows as "4 s".
        long intpart = millisUntilFinished/1000;
        player.binding.upNextText.setText(BufferUtils.newBuilderWith("Up Next in : ").append(intpart).append(" s").toString());
        player.binding.infoText.setText(BufferUtils.newBuilderWith("Seasons: ").append(((CastMediaProvider) player.getMediaProvider()).getSeasonNumber()).toString());
        // A null vote average shows 0; otherwise the value is halved for the bar, so "8.4" gives a
        // rating of 4.2 while the text shows "8.4".
        if (((StreamItem) details.getEpisodes().get(index)).getVoteAverage() != null) {
            player.binding.ratingBar.setRating(Float.parseFloat(((StreamItem) details.getEpisodes().get(index)).getVoteAverage()) / 2.0f);
            player.binding.ratingText.setText(String.valueOf(((StreamItem)details.getEpisodes().get(index)).getVoteAverage()));
        } else {
            player.binding.ratingBar.setRating(Float.parseFloat(String.valueOf(0)) / 2.0f);
            player.binding.ratingText.setText(String.valueOf(0));
        }
        player.binding.titleText.setText(((StreamItem) details.getEpisodes().get(index)).getOverview());
        // Both image views load the same still path; only the poster view fades in.
        RequestBuilder<Bitmap> backdropRequest = Glide.with(player.getApplicationContext()).asBitmap().load(((StreamItem) details.getEpisodes().get(index)).getStillPath()).fitCenter().placeholder(R.drawable.placehoder_episodes);
        backdropRequest.diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(player.binding.posterImage);

        RequestBuilder<Bitmap> thumbnailRequest = Glide.with(player.getApplicationContext()).asBitmap().load(((StreamItem) details.getEpisodes().get(index)).getStillPath()).fitCenter().placeholder(R.drawable.placehoder_episodes);
        thumbnailRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into(player.binding.backdropImage);

        // Builds a label such as "EP3 : Name" from the episode number and name.
        player.binding.overviewText.setText(BufferUtils.newBuilderWith("EP").append(((StreamItem) details.getEpisodes().get(index)).getEpisodeNumber()).append(" : ").append(((StreamItem) details.getEpisodes().get(index)).getName()).toString());
        // 8 is View.GONE and 0 is View.VISIBLE: each tick hides the genre text and the up-next
        // layout and shows the details and controls.
        player.binding.genreText.setVisibility(8);
        player.binding.upNextLayout.setVisibility(8);
        player.binding.detailsLayout.setVisibility(0);
        player.binding.controlsLayout.setVisibility(0);
    }
}
