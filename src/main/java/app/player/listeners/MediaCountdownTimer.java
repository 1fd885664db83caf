/*
 * Drives the "up next" screen between episodes. Each one-second tick fills the details panel with
 * the next media's title, rating, images, year, overview and genre. The finish callback then
 * decides what happens next from four inputs: whether the media has items, its premium flag, the
 * watch-to-unlock setting and the episode count from the auth manager. The outcome is one of the
 * following: the quality dialog, an ad followed by the quality dialog, a watch-to-unlock dialog, a
 * lock dialog or an end-of-episodes dialog. The owning callback gives access to the player and its
 * managers.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import app.fragment.DialogDismissListener;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.EpisodeHelpers;
import app.util.DialogUtils;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class MediaCountdownTimer extends CountDownTimer{
    /**
     * All player access goes through owner.player.
     */
    public final MediaCallback owner;
    public final Media media;

    public MediaCountdownTimer(MediaCallback mediaCallback, long l, long l2, Media media) {
        super(l, l2);
        this.owner = mediaCallback;
        this.media = media;
    }

    @Override
    public void onFinish() {
        // Null or empty items mean there is nothing to offer, so the end-of-episodes dialog is
        // shown instead, unless the activity is already finishing.
        if (this.media.getItems() != null && !this.media.getItems().isEmpty()) {
            // The branches are tried in order and the first match wins. Premium media with an episode
            // count of 1 shows an ad, then the quality dialog.
            if (this.media.getPremium() == 1 && EpisodeHelpers.getCount(this.owner.player.authManager) == 1) {
                this.owner.player.maxInterstitialAd.showAd();
                EasyPlexMainPlayer.showQualityDialog(this.owner.player, this.media);
            } else if (this.owner.player.settingsManager.getSettings().getWatchToUnlock() == 1 && this.media.getPremium() != 1 && EpisodeHelpers.getCount(this.owner.player.authManager) == 0) {
                EasyPlexMainPlayer easyPlexMainPlayer = this.owner.player;
                Media media = this.media;
                int n = EasyPlexMainPlayer.requestCode;
                Objects.requireNonNull(easyPlexMainPlayer);
                Dialog dialog = new Dialog(easyPlexMainPlayer);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.watch_to_unlock);
                // The dialog is not cancelable, so back presses and outside touches do not close
                // it; the close button's listener is the way out.
                dialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
                android.support.v4.media.a_2.e(dialog, layoutParams);
                // -2 is WRAP_CONTENT, so the dialog sizes to its layout in both directions.
                layoutParams.width = -2;
                layoutParams.height = -2;
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener4(easyPlexMainPlayer, dialog, 8));
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(easyPlexMainPlayer, media, dialog, 0));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 5));
                dialog.show();
                // The adjusted layout parameters are applied to the window only after show().
                dialog.getWindow().setAttributes(layoutParams);
            } else if (this.owner.player.settingsManager.getSettings().getWatchToUnlock() == 0 && this.media.getPremium() == 0) {
                EasyPlexMainPlayer.showQualityDialog(this.owner.player, this.media);
            } else if (EpisodeHelpers.getCount(this.owner.player.authManager) == 1 && this.media.getPremium() == 0) {
                EasyPlexMainPlayer.showQualityDialog(this.owner.player, this.media);
            } else if (!this.owner.player.isFinishing()) {
                DialogUtils.showNextLockDialog(this.owner.player);
            }
        } else if (!this.owner.player.isFinishing()) {
            DialogUtils.showEndOfEpisodes(this.owner.player);
        }
    }

    @Override
    @SuppressLint(value={"SetTextI18n"})
    public void onTick(long l) {
        // l is the remaining time in milliseconds, truncated to whole seconds: 9500 shows as "Up
        // Next in : 9 s".
        this.owner.player.binding.upNextText.setText("Up Next in : " + l / 1000L + " s");
        // The bar shows half the rating, so a rating of 8 fills four stars while the text beside
        // it shows the full value.
        this.owner.player.binding.ratingBar.setRating(this.media.getRating() / 2.0f);
        this.owner.player.binding.ratingText.setText(String.valueOf(this.media.getRating()));
        this.owner.player.binding.titleText.setText(this.media.getTitle());
        // The same image URL fills both the poster and the backdrop, and both are requested again
        // on every tick.
        Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.media.getImageUrl()).fitCenter().placeholder(R.drawable.placehoder_episodes).transition(BitmapTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.owner.player.binding.posterImage);
        Glide.with(this.owner.player.getApplicationContext()).asBitmap().load(this.media.getImageUrl()).fitCenter().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(this.owner.player.binding.backdropImage);
        if (this.media.getReleaseDate() != null) {
            // A "yyyy-MM-dd" release date is reduced to its year, so "2019-05-03" shows "2019". If
            // parsing fails, the stack trace is logged and the info text keeps whatever it held
            // before.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            try {
                Date date = dateFormat.parse(this.media.getReleaseDate());
                this.owner.player.binding.infoText.setText(simpleDateFormat.format(date));
            }
            catch (ParseException parseException) {
                Object[] objectArray = new Object[]{Arrays.toString(parseException.getStackTrace())};
                Timber.e("%s", objectArray);
            }
        } else {
            this.owner.player.binding.infoText.setText("");
        }
        this.owner.player.binding.overviewText.setText(this.media.getOverview());
        // Each genre replaces the text set by the one before it, so the field ends with the last
        // genre's name. An empty list leaves the previous text in place.
        for (Genre genre : this.media.getGenres()) {
            this.owner.player.binding.genreText.setText(genre.getName());
        }
        // 8 is GONE and 0 is VISIBLE: on every tick the up-next layout is hidden while the details
        // and controls are shown.
        this.owner.player.binding.upNextLayout.setVisibility(8);
        this.owner.player.binding.detailsLayout.setVisibility(0);
        this.owner.player.binding.controlsLayout.setVisibility(0);
    }
}
