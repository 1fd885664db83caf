/*
 * Inflates the player control layout and wires each control to the EasyPlexMainPlayer passed to
 * bind. bind must run once the player's ExoPlayer exists, because it adds listeners to it and
 * starts a refresh of the seek bar and time texts that repeats each second until the view leaves
 * the window. The static helpers search subtitles, choose what plays after the media ends, set the
 * play state and build the settings sheet and the cast app list. Those that branch on the
 * presenter's media type treat "0" as a movie, "1" as a series and "anime" as an anime.
 */
package com.fenlanex.ui.player.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.callbacks.DialogClickListener;
import app.clicks.ActionClickHandler;
import app.clicks.ClickAction;
import app.clicks.MultiActionClickListener;
import app.clicks.NavigationClickListener;
import app.databinding.PlayerControlsBaseBinding;
import app.player.listeners.MediaCallback;
import app.player.listeners.PlayerNextEpisodeCallback;
import app.player.listeners.PlayerControlClickListener;
import app.player.listeners.PlayerObserver;
import app.player.listeners.PlayerSubtitleToastObserver;
import app.player.listeners.SubtitleDialogObserver;
import app.player.listeners.UpNextCountDownTimer;
import app.util.PlayerUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import player.CastMediaProvider;
import trackselection.TrackMenuHelper;

/** The player's controls, laid over the video and bound to the player's state. */
public class UIControllerView extends FrameLayout {
    public CastMediaProvider state;
    /**
     * The data-bound control layout, attached to this view when it is built.
     */
    public PlayerControlsBaseBinding binding;

    public UIControllerView(Context context) {
        super(context);
        // The player hands its base context, which has no theme; the controls take the app's.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so the
        // binding's views live inside this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.player_controls_base, this, true);
    }

    /** Joins each control to the player's handler of it. */
    public void bind(EasyPlexMainPlayer player) {
        // Back and close get the same listener kind, so the two buttons act alike.
        binding.backButton.setOnClickListener(new MultiActionClickListener(player, 8));
        binding.closeButton.setOnClickListener(new MultiActionClickListener(player, 8));
        // Play and pause go through setPlaying, which updates both the ExoPlayer and the
        // presenter's playingState.
        binding.centerPlayButton.setOnClickListener(v -> setPlaying(player, true));
        binding.centerPauseButton.setOnClickListener(v -> setPlaying(player, false));
        // Rewind steps back 10 s (10000 ms) and is clamped at 0: from 4000 ms it seeks to 0 rather
        // than to -6000.
        binding.centerRewindButton.setOnClickListener(v -> player.player.seekTo(Math.max(0, player.player.getCurrentPosition() - 10000)));
        // Forward adds 10 s (10000 ms) to the current position.
        binding.centerForwardButton.setOnClickListener(v -> player.player.seekTo(player.player.getCurrentPosition() + 10000));
        binding.qualityButton.setOnClickListener(v -> {
            // The media comes from the Parcelable intent extra "movie"; the quality dialog opens
            // only when that media has at least one video.
            Media media = player.getIntent().getParcelableExtra("movie");
            if (media != null && media.getVideos() != null && !media.getVideos().isEmpty()) {
                EasyPlexMainPlayer.showQualityDialog(player, media);
            }
        });
        // The speed button opens the whole settings sheet, which holds the speed entries along
        // with the track and media list rows.
        binding.speedButton.setOnClickListener(v -> showSettings(player));
        binding.castIcon.setVisibility(View.VISIBLE);
        // The cast icon is always shown, and it opens the list of casting apps rather than a Cast
        // device chooser.
        binding.castIcon.setOnClickListener(v -> showCastPlayerDialog(player));
        // The next-episode container shows only for media type "1".
        binding.nextEpisodeContainer.setVisibility("1".equals(player.getPresenter().getMediaType()) ? View.VISIBLE : View.GONE);
        // Loads the season of the playing media with the settings token on the io scheduler, and
        // PlayerNextEpisodeCallback gets the result on the main thread.
        binding.actionButton.setOnClickListener(v -> player.repository.api
                .getSeriesSeason(player.getPresenter().getSeasonId(), player.settingsManager.getSettings().token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayerNextEpisodeCallback(player)));
        binding.subtitleSwitch.setOnCheckedChangeListener((button, checked) -> {
            // The binding checks the switch from the state; only a change by the user acts.
            if (checked == player.getPresenter().subtitlesEnabledState.get()) {
                return;
            }
            // Storing the new value first means a later check from the bound state finds no
            // difference and returns early.
            player.getPresenter().subtitlesEnabledState.set(checked);
            // trackSelector is null while the player is released, between releasePlayer and the
            // next initializePlayer.
            if (player.trackSelector != null) {
                // Checked enables text tracks in the selector; unchecked disables every text
                // track, whatever subtitle was chosen.
                player.trackSelector.setParameters(player.trackSelector.buildUponParameters()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !checked));
            }
            // Only switching on starts a subtitle search; switching off just disables the tracks.
            if (checked) {
                showSubtitles(player);
            }
        });
        // Added to the ExoPlayer that exists when bind runs; an ExoPlayer built later has no such
        // listener until bind runs for it.
        player.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // STATE_ENDED is reached when playback hits the end of the media, and that starts
                // the up-next flow.
                if (playbackState == Player.STATE_ENDED) {
                    upNext(player);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the progress that showPosition sets each second
                // also calls this method, with fromUser false.
                if (fromUser) {
                    player.player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // Posting defers the first refresh; a view that is not yet attached runs its posted
        // actions once it is attached, so the attach check in showPosition passes.
        post(() -> showPosition(player));
        // A tap on the closable overlay goes to its control button, which closes it.
        player.binding.controlButton.setOnClickListener(new MultiActionClickListener(player, 7));
        player.binding.closableOverlay.setOnClickListener(new NavigationClickListener(player, 3));
        // Built once and kept on the player, which shows it from onRestart; a later bind reuses
        // the same dialog.
        if (player.restartDialog == null) {
            LinearLayout rows = new LinearLayout(player);
            // The dialog's only row carries the restart string.
            addRow(rows, player.getString(R.string.player_restart), new PlayerControlClickListener(player, 0));
            player.restartDialog = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme).setView(rows).create();
        }
    }

    /** The position and the duration on the seek bar and the time texts, again each second while shown. */
    void showPosition(EasyPlexMainPlayer player) {
        // Ends the loop once the view is detached, so a removed controller stops reading the
        // player.
        if (!isAttachedToWindow()) {
            return;
        }
        // Positions are in ms and cast to int, which covers media up to about 24.8 days
        // (2147483647 ms).
        int position = (int) player.player.getCurrentPosition();
        // getDuration gives C.TIME_UNSET, a large negative value, while the duration is unknown;
        // taking the max with 0 shows 0 until it is known.
        int duration = (int) Math.max(0, player.player.getDuration());
        binding.seekBar.setMax(duration);
        binding.seekBar.setProgress(position);
        binding.positionText.setText(PlayerUtils.formatTime(position, false));
        binding.currentTimeText.setText(PlayerUtils.formatTime(position, false));
        binding.durationText.setText(PlayerUtils.formatTime(duration, false));
        // Remaining time is the duration minus the position: 600000 and 150000 give 450000 ms.
        binding.remainingTimeText.setText(PlayerUtils.formatTime(duration - position, true));
        // Schedules itself again 1000 ms later; the attach check above is the only way the loop
        // stops.
        postDelayed(() -> showPosition(player), 1000);
    }

    /**
     * The subtitles found for the playing movie (PlayerSubtitleToastObserver) or episode
     * (SubtitleDialogObserver), offered for a pick that is downloaded and played.
     */
    static void showSubtitles(EasyPlexMainPlayer player) {
        CastMediaProvider media = player.getPresenter();
        // A movie ("0") is searched by its IMDb id alone; every other type is searched by episode
        // number, IMDb id and season number.
        if ("0".equals(media.getMediaType())) {
            // The search runs on the io scheduler and delivers on the main thread, where the
            // observers work with the UI.
            player.repository.subtitlesApi.searchByImdbId(media.getImdbId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayerSubtitleToastObserver(player));
        } else {
            player.repository.subtitlesApi.searchEpisode(media.getEpisodeNumber(), media.getImdbId(),
                    media.getSeasonNumber()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubtitleDialogObserver(player));
        }
    }

    /**
     * What plays after the media ends: a movie counts down to a random movie (MediaCallback), a
     * series episode to the season's next episode (UpNextCountDownTimer) and an anime episode to its
     * next one (PlayerObserver, NextEpisodeTimer).
     */
    static void upNext(EasyPlexMainPlayer player) {
        CastMediaProvider media = player.getPresenter();
        String token = player.settingsManager.getSettings().token;
        // Media types other than "0", "1" and "anime" do nothing when playback ends.
        if ("0".equals(media.getMediaType())) {
            player.repository.api.getRandomMovie(token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaCallback(player));
        } else if ("1".equals(media.getMediaType())) {
            // Added to the player's disposables, so it can be disposed together with the player's
            // other subscriptions.
            player.disposables.add(player.repository.api.getSeriesSeason(media.getSeasonId(), token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(season -> {
                        // position is used as the index of the playing episode in the season's
                        // list: at position 2 of 5 episodes the next index is 3 and the countdown
                        // starts, while at position 4 it is 5 and the player goes back.
                        int next = media.position.get() + 1;
                        if (next < season.getEpisodes().size()) {
                            // An earlier countdown is cancelled first, so only one timer runs at a
                            // time.
                            if (player.countDownTimer != null) {
                                player.countDownTimer.cancel();
                            }
                            // The length is the settings' countdown seconds times 1000 ms, with a
                            // tick every 1000 ms: 10 seconds gives 10000 ms. The timer gets the
                            // season and the next index.
                            player.countDownTimer = new UpNextCountDownTimer(player,
                                    1000L * player.settingsManager.getSettings().getCountdownSeconds(), 1000L, season,
                                    next).start();
                        } else {
                            // After the last episode, and on any error loading the season, the
                            // player goes back instead of counting down.
                            player.onBackPressed();
                        }
                    }, error -> player.onBackPressed()));
        } else if ("anime".equals(media.getMediaType())) {
            // An anime season is handed whole to a PlayerObserver; an error loading it also sends
            // the player back.
            player.disposables.add(player.repository.api.getAnimeSeason(media.getSeasonId(), token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(season -> new PlayerObserver(player, 3).onChanged(season), error -> player.onBackPressed()));
        }
    }

    /**
     * Sets the ExoPlayer's play-when-ready flag and the presenter's playingState together, so the
     * presenter matches what was asked of the player.
     */
    static void setPlaying(EasyPlexMainPlayer player, boolean playing) {
        player.player.setPlayWhenReady(playing);
        player.getPresenter().playingState.set(playing);
    }

    /**
     * The settings sheet: the speed entries of the player's menu, the track choice (ClickAction
     * kind 6) and the list of other titles or episodes (ActionClickHandler kind 9).
     */
    static void showSettings(EasyPlexMainPlayer player) {
        BottomSheetDialog sheet = new BottomSheetDialog(player);
        LinearLayout rows = new LinearLayout(player);
        rows.setOrientation(LinearLayout.VERTICAL);
        // One row per item of the player's track menu helper; each row hides the sheet before it
        // runs its action.
        for (TrackMenuHelper.MenuItem item : player.trackMenuHelper.items) {
            addRow(rows, item.title, v -> {
                sheet.hide();
                item.action.run();
            });
        }
        addRow(rows, player.getString(R.string.track_selection_title), new ClickAction(player, 6));
        addRow(rows, player.getString(R.string.player_media_list), new ActionClickHandler(player, 9));
        sheet.setContentView(rows);
        // Kept on the player so that the open sheet can be reached after this method returns.
        player.bottomSheetDialog = sheet;
        sheet.show();
    }

    /**
     * The apps the playing link can be cast with: each installed app by name, else its install entry;
     * DialogClickListener (the player's kind) hands the link over or opens the store.
     */
    static void showCastPlayerDialog(EasyPlexMainPlayer player) {
        PackageManager manager = player.getPackageManager();
        // Three entries in a fixed order; each label shows the app's name when its package is
        // installed and an install entry when it is not.
        ArrayList<String> apps = new ArrayList<>();
        apps.add(PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", manager) ? "Web Video Cast" : "Instalar Web Video Cast");
        apps.add(PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", manager) ? "Local Cast" : "Instalar Local Cast");
        apps.add(PlayerUtils.isPackageInstalled("org.videolan.vlc", manager) ? "VLC Cast" : "Instalar VLC");
        // The labels array is made from the same list that goes to DialogClickListener, so the
        // index of a click matches the list entry.
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(player.getString(R.string.player_cast_apps))
                .setItems(apps.toArray(new String[0]), new DialogClickListener(player, apps, 2))
                .show();
    }

    static void addRow(LinearLayout rows, String title, View.OnClickListener listener) {
        TextView row = new TextView(rows.getContext());
        row.setText(title);
        // 16 dp of padding converted to pixels with the screen density: at density 2.0 that is 32
        // px, cast down to an int.
        int padding = (int) (16 * rows.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // A row only runs the listener it is given; closing its dialog is left to that listener.
        row.setOnClickListener(listener);
        rows.addView(row);
    }
}
