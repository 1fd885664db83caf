/*
 * Shows a movie opened from a push notification and leads to its playback. onCreate injects and
 * prepares Cast. It preloads an AppLovin rewarded ad for non-premium users and an AdMob one when a
 * unit id is set. It then takes the Media from the intent or fetches it by id. onMovieLoaded fills
 * the views, wires the play button and clicks the poster itself to start the countdown. Playback
 * runs through handlePlayClick's server dialog and showStreamDialog's player choice, and
 * playSelectedStream, playChosenQuality and playMovieWithQuality all end in PlayerUtils.playVideo.
 */
package com.fenlanex.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.cast.queue.ui.QueueListViewActivity;
import com.fenlanex.ui.player.cast.settings.CastPreference;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.CastStateListener;

import app.browse.ClickDispatcher;
import ads.callbacks.RewardedAdLoader;
import app.model.MediaItem2;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.AdsHelper;
import app.util.PlayerUtils;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.HistoryRepository;
import settings.ActivityContext;
import streams.MediaStream;
import timber.log.Timber;

/**
 * The movie a push notification announced (intent extra "movie", or its id in "id"): after a
 * 5-second "up next" countdown (ClickDispatcher kind 1) the play button runs the premium gate
 * (ui.click.ActionClickListener kind 9), then the server list (ads.callbacks.DialogClickListener
 * kind 1) and the player choice of showStreamDialog.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final int notificationId = 0;

    public static final int STATE_FLAG = 0;
    public static final int DEFAULT_FLAG = 0;

    public HistoryRepository repository;
    public ActivityContext settingsManager;
    public ActivityContext activityContext;
    public ActivityContext appConfig;
    public ActivityContext playerAppInfo;
    public AdConfigProvider authManager;
    public AdPolicy adGate;
    public Media media;
    public Views binding;
    public Views playerInfo;
    /**
     * onDestroy cancels it when it is set, so the countdown stops together with the activity.
     */
    public CountDownTimer countDownTimer;
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd rewardedAd;
    public CastContext castContext;
    public CastSession castSession;
    public CastStateListener castStateListener;
    public MenuItem mediaRouteMenuItem;
    public IntroductoryOverlay introOverlay;
    /**
     * Holds the movie-details subscription so onDestroy can drop it if the activity goes away
     * first.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The views the listeners read. */
    public static final class Views {
        public final ImageView poster;
        public final TextView title;
        public final TextView nextUpText;
        public final Button nextUpButton;
        public final View castAnchor;
        /** The cast anchor again, under the name the quality list reads. */
        public final View rootAppInfo;

        /**
         * Every view is looked up in the content view, so this constructor works only after
         * setContentView.
         */
        Views(AppCompatActivity activity) {
            poster = activity.findViewById(R.id.notification_poster);
            title = activity.findViewById(R.id.notification_title);
            nextUpText = activity.findViewById(R.id.next_up_text);
            nextUpButton = activity.findViewById(R.id.next_up_button);
            castAnchor = activity.findViewById(R.id.cast_anchor);
            rootAppInfo = castAnchor;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_movie);
        setSupportActionBar(findViewById(R.id.toolbar));
        // binding and playerInfo share one Views instance, so listeners may read either name.
        binding = playerInfo = new Views(this);
        castContext = CastContext.getSharedInstance(this);
        // Created once here, then added to the Cast context in onResume and removed in onPause.
        castStateListener = new com.google.android.exoplayer2.analytics.b0_2(this, 0);
        // The AppLovin rewarded ad loads ahead only when the user's premium value is not 1 and the
        // settings name the same network as the applovin string resource.
        if (authManager.getUserInfo().getPremium() != 1
                && getString(R.string.applovin).equals(settingsManager.getSettings().getRewardedAdNetwork())) {
            maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        }
        // The AdMob ad loads whenever a unit id is set, whatever the premium value.
        if (settingsManager.getSettings().getAdmobRewardedUnitId() != null) {
            loadRewardedAd();
        }
        // A Media passed in the extra movie is used as it is; otherwise the id extra is fetched
        // with the settings' API token on an IO thread and delivered on the main thread, and a
        // failed fetch is only logged, leaving the views unfilled.
        Media handed = getIntent().getParcelableExtra("movie");
        if (handed != null) {
            onMovieLoaded(handed);
        } else {
            disposables.add(repository.getMovieDetails(getIntent().getStringExtra("id"), settingsManager.getSettings().apiToken)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMovieLoaded, t -> Timber.d("In onError()%s", t.getMessage())));
        }
    }

    /** Loads the AdMob rewarded ad "Watch ad" shows, unless one is held (a failed load leaves none). */
    public void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new RewardedAdLoader(this));
        }
    }

    public void onMovieLoaded(Media movie) {
        media = movie;
        binding.title.setText(movie.getTitle());
        // The backdrop fills the poster view, cropped to its bounds; loading through the
        // application context ties the request to the app rather than to this activity.
        Glide.with(getApplicationContext()).load(movie.getBackdropPath()).centerCrop().into(binding.poster);
        // The listener captures this Media, so later taps play the movie loaded now.
        binding.nextUpButton.setOnClickListener(new app.ui.click.ActionClickListener(this, movie, 9));
        binding.poster.setOnClickListener(new ClickDispatcher(this, 1));
        // performClick runs the poster's listener at once, so the countdown starts without a tap.
        binding.poster.performClick();
    }

    /** Played after the gate: the server list when the movie has several, else its first link. */
    public void handlePlayClick(Media movie) {
        // Each video becomes a row "server - quality", for example server "S1" with quality "720p"
        // reads "S1 - 720p"; rows keep the order of getVideos, so a tapped index is also the
        // video's position.
        String[] servers = new String[movie.getVideos().size()];
        for (int i = 0; i < servers.length; i++) {
            MediaItem2 video = movie.getVideos().get(i);
            servers[i] = video.getServer() + " - " + video.getQuality();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(servers, new ads.callbacks.DialogClickListener(this, movie, 1))
                .show();
    }

    /** A rewarded ad was watched: the movie plays. */
    public void startPlayback(Media movie) {
        // startPlayback, playMovie and playMedia all open the same server dialog.
        handlePlayClick(movie);
    }

    public void playMovie(Media movie) {
        handlePlayClick(movie);
    }

    public void playMedia(Media movie) {
        handlePlayClick(movie);
    }

    /** The player choice for one link: the app's player, VLC, MX Player, a web caster or LocalCast. */
    public void showStreamDialog(Media movie, int position, String url, MediaItem2 video) {
        Dialog dialog = new Dialog(this);
        // No title and a transparent window background let the bottom-stream layout draw its own
        // shape.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(
                new com.paypal.pyplcheckout.utils.c_2(this, movie, position, url, dialog, 5));
        showRow(dialog, R.id.vlc, R.id.installVLC, "org.videolan.vlc",
                new app.ui.listeners.PlaybackClickListener(this, url, position, dialog, 2));
        showRow(dialog, R.id.mxPlayer, R.id.installMXPLAYER, "com.mxtech.videoplayer.ad",
                new app.ui.listeners.DialogActionClickListener2(this, url, position, dialog, 1));
        showRow(dialog, R.id.webCast, R.id.installWebVCast, "com.instantbits.cast.webvideo",
                new app.ads.MediaActionClickListener(this, url, video, dialog, 1));
        // LocalCast gets the movie and appConfig as well as the url; hide, unlike the close
        // button's dismiss, leaves the dialog undismissed.
        showRow(dialog, R.id.localcast, R.id.installLC, "de.stefanpledl.localcast", v -> {
            PlayerUtils.startLocalCast(this, url, movie, appConfig);
            dialog.hide();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The app's row when its package (for MX Player, either edition) is installed, else its install row, which opens the app's store page. */
    private void showRow(Dialog dialog, int id, int installId, String packageName, View.OnClickListener listener) {
        // && binds before ||, so the pro-package check applies only to the MX Player package; for
        // every other app only the given package is checked.
        boolean installed = PlayerUtils.isPackageInstalled(packageName, getPackageManager())
                || packageName.equals("com.mxtech.videoplayer.ad") && PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", getPackageManager());
        View row = dialog.findViewById(id);
        // Exactly one of the two rows is visible: the app's row or its install row.
        row.setVisibility(installed ? View.VISIBLE : View.GONE);
        row.setOnClickListener(listener);
        View install = dialog.findViewById(installId);
        install.setVisibility(installed ? View.GONE : View.VISIBLE);
        install.setOnClickListener(v -> {
            // The market URI asks the system for the package's store page, and the dialog is
            // dismissed after the request.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            dialog.dismiss();
        });
    }

    public void playSelectedStream(Media movie, int position, ActivityContext settings, String url, MediaItem2 video) {
        // Plays the picked link in the app's player with the movie's title and id and the chosen
        // video.
        PlayerUtils.playVideo(this, movie, movie.getTitle(), url, movie.getId(), video);
    }

    /** A quality picked from the resolved list plays in the app's player. */
    public void playChosenQuality(Media movie, int position, String url, MediaStream stream) {
        PlayerUtils.playVideo(this, movie, movie.getTitle(), url, movie.getId(), stream);
    }

    /** The only resolved quality plays in the app's player. */
    public void playMovieWithQuality(Media movie, int position, ActivityContext settings, String url, MediaStream stream) {
        PlayerUtils.playVideo(this, movie, movie.getTitle(), url, movie.getId(), stream);
    }

    /** Points at the Cast button once a Cast device is around. */
    public void showIntroOverlay() {
        // The overlay appears only once the menu has been created and the Cast item is visible;
        // otherwise nothing happens.
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            introOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenuItem)
                    .setTitleText(getString(R.string.shell_cast_intro)).build();
            introOverlay.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // Kept so showIntroOverlay can anchor to it; it stays null until the menu is created.
        mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, CastPreference.class));
        } else if (item.getItemId() == R.id.action_show_queue) {
            startActivity(new Intent(this, QueueListViewActivity.class));
        }
        // true is returned for every item, handled or not, so no other handler sees the selection.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adding here and removing in onPause keeps the listener active only while the screen is
        // in front; the current session is read again on each resume.
        castContext.addCastStateListener(castStateListener);
        castSession = castContext.getSessionManager().getCurrentCastSession();
    }

    @Override
    public void onPause() {
        castContext.removeCastStateListener(castStateListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from reaching a destroyed activity, and clear disposes
        // the pending fetch so onMovieLoaded is not called after this point.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        disposables.clear();
        super.onDestroy();
    }
}
