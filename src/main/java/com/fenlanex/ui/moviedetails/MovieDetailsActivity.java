/*
 * Shows a movie's details screen and starts its playback. onCreate sets up the layout, the ad
 * networks and Cast, then takes the movie id from a deep-link URI or the "movie" extra and asks
 * the view model for details, related titles and extras; their live data feed a dispatcher
 * observer, the cast row and the related row. onResume re-registers the Cast listeners, reapplies
 * the environment checks and reloads the resume position, either from the local repository or from
 * the remote API through the view model, as the settings select. Playback runs through dialogs: a
 * subscribe dialog (rewarded ad or upgrade), a quality picker, and a stream dialog that offers the
 * external players found on the device. The nested Cast session listener keeps castSession current
 * and refreshes the options menu, so the queue and settings items follow the connection.
 */
package com.fenlanex.ui.moviedetails;


import app.ui.listeners.UiHelpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cast.CastHelper;

import app.ui.click.ClickRouter;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.player.cast.queue.ui.QueueListViewActivity;
import com.fenlanex.ui.player.cast.settings.CastPreference;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.AdsHelper;
import app.ui.listeners.EpisodeHelpers;

import app.databinding.DetailContentBinding;

import app.fragment.DialogDismissListener;

import io.reactivex.disposables.CompositeDisposable;

import ui.download.DownloadAdapter;

import app.viewmodel.callbacks.MovieErrorConsumer;


import ads.callbacks.DialogClickListener;
import ads.callbacks.DialogDownloadClickListener;
import ads.callbacks.DialogShareClickListener;
import ads.callbacks.HistoryAddClickListener;
import ads.callbacks.MediaObserver;
import ads.callbacks.RewardedAdShowClickListener;
import ads.callbacks.VungleMovieLoadListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.chooser.ActionClickListener;
import app.chooser.VlcPlayerClickListener;

import app.viewmodel.callbacks.GenresLiveDataConsumer;

import app.browse.ObserverDispatcher;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

import repository.HistoryRepository;
import repository.MediaRepository;

import app.clicks.ClickHandler;
import app.clicks.OnClickRouter;

import io.reactivex.schedulers.Schedulers;

import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;

import app.ads.MediaActionClickListener2;
import app.ads.MediaListAdapter;

import app.model.MediaItem2;

import io.reactivex.disposables.Disposable;

import app.util.PlayerUtils;
import utils.SpacingItemDecoration;

public class MovieDetailsActivity extends AppCompatActivity {
    public static final int requestCode = 0;

    /**
     * Zero, used as the flags argument to setStatusBarMode and c_2.b, and as the dp value of the
     * downloads grid spacing, which is therefore zero.
     */
    public static final int NO_FLAGS = 0;
    public DetailContentBinding binding;
    /**
     * Stays null when Cast is unavailable; dispatchKeyEvent checks for null, and onPause and
     * onResume guard their calls with the same availability check.
     */
    public CastContext castContext;
    public CastStateListener castStateListener;
    /**
     * Set by the session listener and by onResume; a connected session is the condition for
     * showing the queue and settings menu items.
     */
    public CastSession castSession;
    public IntroductoryOverlay introOverlay;
    /**
     * Null until onCreateOptionsMenu runs, which is why onResume checks it before changing its
     * visibility.
     */
    public MenuItem castMenuItem;
    public HistoryRepository repository;
    public Media media;
    /** The last genre name of the loaded movie (set by the details observer). */
    public String currentGenre;
    /** Set once the details observer has bound the loaded movie. */
    public boolean mediaLoaded;
    public Download download;
    public History history;
    /**
     * Holds a loaded AdMob rewarded ad; null means none is ready, and loadRewardedAd only sends a
     * request in that state.
     */
    public RewardedAd rewardedAd;
    public CountDownTimer countDownTimer;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public StartAppAd startAppAd;
    public RewardedVideo appnextRewardedVideo;
    public MaxRewardedAd maxRewardedAd;
    /**
     * Read at the top of onCreate, so it must be set before onCreate runs; its settings drive the
     * ad networks, the checks, downloads and resume lookup.
     */
    public ActivityContext appConfig;
    public AdConfigProvider adSettings;
    public AdPolicy detailAdapter;
    /**
     * True when the screen was opened from a data URI; back then starts BaseActivity after the
     * default handling.
     */
    public boolean fromDeepLink = false;
    /**
     * Any non-null value makes onResume show a message and close the task, without regard to a
     * settings flag.
     */
    public ApplicationInfo snifferAppInfo;
    /**
     * Only acted on when the settings' root check equals 1.
     */
    public ApplicationInfo rootAppInfo;
    public boolean vpnDetected;
    /**
     * Read by showReleaseYear together with prefKey and defaultValue.
     */
    public SharedPreferences prefs;
    public String prefKey, defaultValue;
    /**
     * The intent's data URI; its last path segment is the movie id and takes precedence over the
     * "movie" extra.
     */
    public Uri movieUri;
    public boolean hasLoaded = false;
    public boolean isDialogShown = false;
    /**
     * Must be set before onCreate reaches the two ViewModelProvider lookups.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public MovieDetailViewModel viewModel;
    public boolean hasPendingRedirect;
    public String pendingMovieId;
    public LoginViewModel loginViewModel;
    /**
     * Reset to false on each onCreate.
     */
    public boolean isAdShown;
    public MediaRepository mediaSource;
    // The play button (ActionClickListener4 kind 7) reads the stores and the VPN state under these
    // names; the stores are injected like appConfig and adSettings.
    public ActivityContext settingsManager;
    public AdConfigProvider authManager;
    public boolean vpnConnected;
    /** Pending preloads, dropped when a premium user starts playback. */
    public final io.reactivex.disposables.CompositeDisposable preloader = new io.reactivex.disposables.CompositeDisposable();
    /** The local resume lookup currently observed; its observers are replaced on each load. */
    private LiveData localResumeData;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without Cast, keys go straight to the default handling.
        if (castContext == null) {
            return super.dispatchKeyEvent(event);
        }
        // With Cast, the cast context gets the first chance to consume the event (volume keys);
        // only if it declines does the default handling run.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }

    /**
     * Loads an AdMob rewarded ad only when none is held. The callback stores the ad on success and
     * clears the field on failure, so a failed load leaves it null and a later call tries again.
     * onCreate calls this only when the unit id is non-null.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = AdsHelper.createAdRequest();

            RewardedAd.load(this, appConfig.getSettings().getAdmobRewardedUnitId(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    /**
     * Despite the parameter name, expects a date string in the form yyyy-MM-dd and shows only its
     * year: "2019-07-04" parses and formats to "2019". Null or blank input clears priceText, and
     * text that does not match the pattern throws ParseException to the caller. The preference
     * check runs before the parse, so it applies to every non-blank input.
     */
    public final void showReleaseYear(String genre) throws ParseException {

        if ((genre != null) && (!genre.trim().isEmpty())) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat f2 = new SimpleDateFormat("yyyy");
            // Closes the app while the stored preference still holds its default value
            if (prefs.getString(prefKey, defaultValue).equals(defaultValue)) {
                finishAffinity();
            }
            Date d = f1.parse(genre);
            String strDate = f2.format(d);
            binding.priceText.setText(strDate);
        } else {
            binding.priceText.setText("");
        }

    }

    /**
     * The default back handling runs first; a deep-link entry then also opens BaseActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromDeepLink) {
            Intent intent = new Intent(this, BaseActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CastHelper.prepareActivity(this);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect, here
        // making the status bar transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        PlayerUtils.setStatusBarMode(this, true, NO_FLAGS);
        binding = DataBindingUtil.setContentView(this, R.layout.item_movie_detail);
        // With the VPN check enabled (value 1) and a VPN detected, it clicks the poster, shows a
        // message and finishes every activity in the task. finishAffinity does not return early,
        // so the rest of onCreate still runs.
        if (appConfig.getSettings().getVpnCheck() == 1) {
            if (vpnDetected) {
                binding.posterImage.performClick();
                PlayerUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
                finishAffinity();
            }
        }

        // Each ad SDK is initialised with its key from the settings before any of its ads are
        // loaded below.
        Appnext.init(this);
        Appodeal.initialize(this, appConfig.getSettings().getAppodealKey(), 135);
        IronSource.init(this, appConfig.getSettings().getIronSourceKey(), IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        // An interstitial is created and preloaded only when its unit id is present and
        // EpisodeHelpers.hasNoItems(appConfig) returns false.
        if (appConfig.getSettings().getApplovinInterstitialUnitId() != null && !EpisodeHelpers.hasNoItems(appConfig)) {
            interstitialAd = new MaxInterstitialAd(appConfig.getSettings().getApplovinInterstitialUnitId(), this);
            interstitialAd.loadAd();
        }

        // At most one rewarded network is preloaded, chosen by comparing the settings' network
        // name with string resources; a name matching none of them loads nothing here. The AdMob
        // rewarded ad is handled separately further down.
        if ((getString(R.string.applovin)).equals(appConfig.getSettings().getRewardedNetwork())) {
            maxRewardedAd = MaxRewardedAd.getInstance(appConfig.getSettings().getApplovinRewardedUnitId(), this);
            maxRewardedAd.loadAd();
        } else if ((getString(R.string.appnext)).equals(appConfig.getSettings().getRewardedNetwork())) {
            appnextRewardedVideo = new RewardedVideo(this, appConfig.getSettings().getAppnextPlacementId());
            appnextRewardedVideo.loadAd();
        } else if ((getString(R.string.vungle)).equals(appConfig.getSettings().getRewardedNetwork())) {
            Vungle.loadAd(appConfig.getSettings().getVunglePlacementId(), new VungleMovieLoadListener(this));
        } else if ((getString(R.string.ironsource)).equals(appConfig.getSettings().getRewardedNetwork())) {
            IronSource.loadRewardedVideo();
        }

        // castStateListener and castContext are set only when Cast is available; otherwise both
        // stay null.
        if (CastHelper.isCastAvailable(this)) {
            castStateListener = new h_2(this, 17);
            castContext = CastContext.getSharedInstance(this);
        }

        // The movie handed over by the caller; its id is used only when the intent carries no data
        // URI.
        media = getIntent().getParcelableExtra("movie");

        // Fetch the MovieDetailViewModel from the store, or create and store it with the factory
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);

        // Same lookup for the LoginViewModel
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Starts in a loading state, with the progress bar shown and the content views hidden.
        isAdShown = false;
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.scrollContainer.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.GONE);
        binding.genreText.setVisibility(View.GONE);

        Intent intent = getIntent();
        movieUri = intent.getData();
        // The last path segment is the movie id, for example ".../movie/123" gives "123". Details
        // take the string, while related titles and extras take Integer.parseInt of it, so a
        // non-numeric segment throws NumberFormatException.
        if (movieUri != null) {
            viewModel.requestDetails(movieUri.getLastPathSegment());
            viewModel.requestRelated(Integer.parseInt(movieUri.getLastPathSegment()));
            viewModel.requestExtras(Integer.parseInt(movieUri.getLastPathSegment()));
            fromDeepLink = true;
        } else if (media.getId() != null) {
            viewModel.requestDetails(media.getId());
            viewModel.requestRelated(Integer.parseInt(media.getId()));
            viewModel.requestExtras(Integer.parseInt(media.getId()));
        }
        // detailLiveData has two observers: the dispatcher (kind 2) and the cast row. Each
        // emission reaches both, in registration order.
        viewModel.detailLiveData.observe(this, new ObserverDispatcher(this, 2));
        viewModel.detailLiveData.observe(this, movie -> showCasts(movie.getCasts()));
        viewModel.related.observe(this, related -> showRelated(related.getRelateds()));
        // The AdMob rewarded ad is preloaded whenever its unit id is set, regardless of which
        // network was chosen above.
        if (appConfig.getSettings().getAdmobRewardedUnitId() != null) {
            loadRewardedAd();
        }

        // The floating button stays visible only when the setting equals 1.
        if (appConfig.getSettings().getEnableFab() != 1) {
            binding.fabButton.setVisibility(View.GONE);
        }
    }

    /** The movie's cast in a row; a tap opens the member's screen. */
    public final void showCasts(List<Cast> casts) {
        // A fresh adapter and layout manager are built on each emission, so every update replaces
        // the whole row.
        CastListAdapter castAdapter = new CastListAdapter();
        castAdapter.casts = casts;
        castAdapter.context = this;
        RecyclerView castList = findViewById(R.id.rv_casts);
        castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        castList.setAdapter(castAdapter);
    }

    /** The related titles (rv_mylike) in a row; a tap opens that title's details. */
    public final void showRelated(List<Media> relateds) {
        // Like the cast row, each call replaces the adapter, so the row always shows the latest
        // list.
        MediaListAdapter relatedAdapter = new MediaListAdapter();
        relatedAdapter.mediaList = relateds;
        relatedAdapter.context = this;
        binding.relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.relatedList.setAdapter(relatedAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        castMenuItem = menu.findItem(R.id.action_show_queue);
        if (introOverlay != null) {
            introOverlay.remove();
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Destroy the AppnextRewardedVideo Ads
        if (appnextRewardedVideo != null) {
            appnextRewardedVideo.destroy();
            appnextRewardedVideo = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        binding.bannerView.removeAllViews();//remove all child views
        binding.bannerView.removeAllViewsInLayout();//remove all layout
        if (startAppAd != null) {
            startAppAd = null;
        }
        if (maxRewardedAd != null) {
            maxRewardedAd = null;
        }

        Appodeal.destroy(4);
        Appodeal.destroy(3);
        Appodeal.destroy(128);
        com.bumptech.glide.Glide.get(this).clearMemory();
        binding = null;

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_settings) {
            // Launch cast to local settings
            Intent intent = new Intent(this, CastPreference.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_show_queue) {
            Intent intent = new Intent(this, QueueListViewActivity.class);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPause() {
        if (CastHelper.isCastAvailable(this)) {
            castContext.removeCastStateListener(castStateListener);
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mediaRouteMenuItem = menu.findItem(R.id.action_show_queue);
        mediaRouteMenuItem.setVisible(castSession != null && castSession.isConnected());

        MenuItem settingsMenuItem = menu.findItem(R.id.action_settings);
        settingsMenuItem.setVisible(castSession != null && castSession.isConnected());

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (CastHelper.isCastAvailable(this)) {
            castContext.addCastStateListener(castStateListener);
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
            if (castSession == null) {
                castSession = CastContext.getSharedInstance(this).getSessionManager()
                        .getCurrentCastSession();
            }
        }
        if (castMenuItem != null) {
            castMenuItem.setVisible(castSession != null && castSession.isConnected());
        }
        // The VPN check repeats here so a VPN started while the screen was in the background is
        // also caught.
        if (appConfig.getSettings().getVpnCheck() == 1) {
            if (vpnDetected) {
                binding.posterImage.performClick();
                PlayerUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
                finishAffinity();
            }
        }
        // Unlike the VPN and root checks, this one has no settings flag and always applies.
        if (snifferAppInfo != null) {
            PlayerUtils.showToast(getApplicationContext(), getString(R.string.sniffer_message));
            finishAffinity();
        }
        if (appConfig.getSettings().getRootCheck() == 1) {
            if (rootAppInfo != null) {
                PlayerUtils.showToast(getApplicationContext(), getString(R.string.root_warning));
                finishAffinity();
            }
        }
        // The resume position is reloaded on each resume, using the URI's id when present and
        // otherwise the extra's.
        if (movieUri != null) {
            // populate the item data
            loadMovieById(movieUri.getLastPathSegment());
        } else {
            loadMovieById(media.getId());
        }
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Shows a non-cancelable, bottom-anchored, full-size dialog that lists download links in a
     * three-column grid. With separateDownloads equal to 1 the list comes from
     * media.getDownloads(); otherwise it comes from media.getVideos(). The method also overwrites
     * the history field with an entry built from the media.
     */
    public final void showDownloadsDialog(Media media) {
        final Dialog openDialog = new Dialog(this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.dialog_downloads_list);
        openDialog.setCancelable(false);
        // wlp comes from c_2.b and a_2.e and is then overridden to anchor at the bottom and fill
        // the screen.
        WindowManager.LayoutParams wlp = androidx.appcompat.widget.c_2.b(NO_FLAGS, openDialog.getWindow());
        android.support.v4.media.a_2.e(openDialog, wlp);
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        final RecyclerView recyclerView = openDialog.findViewById(R.id.rv_movies_genres);
        TextView movieTitle = openDialog.findViewById(R.id.movietitle);
        // The media id fills both of the first two constructor arguments.
        history = new History(media.getId(), media.getId(), media.getPosterPath(),
                media.getTitle(), media.getBackdropPath(), null);
        DownloadAdapter downloadAdapter = new DownloadAdapter();
        movieTitle.setText(media.getTitle());

        if (appConfig.getSettings().getSeparateDownloads() == 1) {
            final List<MediaItem2> downloadLinks = media.getDownloads();
            downloadAdapter.items = downloadLinks;
            downloadAdapter.download = download;
            downloadAdapter.context = this;
            downloadAdapter.media = media;
            downloadAdapter.repository = repository;
            downloadAdapter.casts = appConfig;
            downloadAdapter.notifyDataSetChanged();
        } else {
            final List<MediaItem2> qualities = media.getVideos();
            downloadAdapter.items = qualities;
            downloadAdapter.download = download;
            downloadAdapter.context = this;
            downloadAdapter.media = media;
            downloadAdapter.repository = repository;
            downloadAdapter.casts = appConfig;
            downloadAdapter.notifyDataSetChanged();
        }
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The span count of 3 matches the grid's, and the spacing is NO_FLAGS dp, that is, none.
        recyclerView.addItemDecoration(new SpacingItemDecoration(3, PlayerUtils.dpToPx(this, NO_FLAGS), true));
        // Set CustomAdapter as the adapter for RecyclerView.
        recyclerView.setAdapter(downloadAdapter);
        openDialog.show();
        openDialog.getWindow().setAttributes(wlp);

        View btclose = openDialog.findViewById(R.id.bt_close);

        // The close button receives a DialogDismissListener (kind 2) bound to this dialog.
        btclose.setOnClickListener(new DialogDismissListener(openDialog, 2));

        // calling the method show() shows the dialog

        openDialog.show();

        openDialog.getWindow().setAttributes(wlp);

    }

    @SuppressLint("SetTextI18n")
    public final void loadMovieById(String movieId) {
        binding.bottomProgress.setVisibility(View.VISIBLE);
        if (appConfig.getSettings().getLocalResume() == 1) {
            // Observers stay on the previous lookup's LiveData, so they are removed before it is
            // replaced.
            if (localResumeData != null) {
                localResumeData.removeObservers(this);
            }
            // Integer.parseInt here throws for a non-numeric id.
            localResumeData = repository.findById(Integer.parseInt(movieId));
            localResumeData.observe(this, new MediaObserver(this, 0));
        } else {
            binding.bottomProgress.setVisibility(View.VISIBLE);
            // Fetch the resume state in the background and publish it to the view model's live data
            MovieDetailViewModel detailViewModel = viewModel;
            CompositeDisposable disposables = detailViewModel.disposables;
            HistoryRepository historyRepository = detailViewModel.repository;
            // The request uses the stored access token.
            String token = detailViewModel.authManager.getAuth().accessToken;
            // The API call is subscribed on the io scheduler and passed through bf.g_2.e before
            // subscription.
            Observable resumeStream = bf.g_2.e(historyRepository.api.getMovieResumeShow(movieId, token)
                    .subscribeOn(Schedulers.io()));
            MutableLiveData<Resume> resumeData = detailViewModel.resumeLiveData;
            // Success posts the Resume into resumeLiveData; errors go to MovieErrorConsumer (kind
            // 9) on the view model.
            GenresLiveDataConsumer onResume = new GenresLiveDataConsumer(resumeData, 2);
            MovieErrorConsumer onError = new MovieErrorConsumer(detailViewModel, 9);
            Disposable observer = resumeStream.subscribe(onResume, onError);
            // The subscription is added to the view model's composite, so its lifetime follows the
            // view model rather than this activity.
            disposables.add(observer);
            // Drops earlier observers before adding the new one, so repeated resumes leave one
            // observer on resumeLiveData.
            viewModel.resumeLiveData.removeObservers(this);
            viewModel.resumeLiveData.observe(this, new MediaObserver(this, 0));
        }
    }

    /**
     * Plays by opening the quality picker directly, without the subscribe dialog.
     */
    public void playMovie(Media media) {
        showQualityDialog(media);
    }

    /** Offers the rewarded ad (or the upgrade) before the movie plays. */
    public void loadAdThenPlay(Media media, boolean isMovie) {
        showSubscribeDialog(media, isMovie);
    }

    /**
     * Builds the labels in the same order as media.getVideos(), so tapped index i maps to
     * getVideos().get(i); for example, videos of 720p and 1080p give ["720p", "1080p"], and a tap
     * on "1080p" reports index 1. An empty video list yields a dialog with no items. The dialog is
     * cancelable.
     */
    public void showQualityDialog(Media media) {
        String[] mediaItems = new String[media.getVideos().size()];
        for (int i = 0; i < media.getVideos().size(); i++) {
            mediaItems[i] = media.getVideos().get(i).getQuality();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(mediaItems, new DialogClickListener(this, media, 0));
        builder.show();
    }

    /**
     * A non-cancelable, bottom-anchored, full-size dialog. "Go pro" gets ActionClickListener kind
     * 8, and "watch ads" gets a RewardedAdShowClickListener carrying the media and isMovie;
     * UiHelpers.showDialogWithClick receives the dialog, kind 8, the close button and the layout
     * params.
     */
    public final void showSubscribeDialog(Media media, boolean isMovie) {
        final Dialog openDialog = new Dialog(this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.dialog_subscribe);
        openDialog.setCancelable(false);
        WindowManager.LayoutParams wlp = androidx.appcompat.widget.c_2.b(NO_FLAGS, openDialog.getWindow());
        android.support.v4.media.a_2.e(openDialog, wlp);
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        View upradeToPro = openDialog.findViewById(R.id.text_view_go_pro);
        upradeToPro.setOnClickListener(new ActionClickListener(this, openDialog, 8));

        View watchAdsToPlay = openDialog.findViewById(R.id.view_watch_ads_to_play);
        watchAdsToPlay.setOnClickListener(new RewardedAdShowClickListener(this, media, isMovie));
        View btclose = openDialog.findViewById(R.id.bt_close);
        UiHelpers.showDialogWithClick(openDialog, 8, btclose, wlp);
    }

    /**
     * Offers the stream in four external players plus the built-in one. For each external player
     * it checks whether its package is installed: if so, the player row is shown and wired to
     * launch with otherVideoUrl, media and video; if not, the install row is shown and wired
     * instead. The built-in row always gets a HistoryAddClickListener, which also carries
     * historyPositionValue.
     */
    public final void showStreamDialog(Media media, int historyPositionValue, String otherVideoUrl, MediaItem2 video) {
        final Dialog openDialog = new Dialog(this);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.dialog_bottom_stream);
        openDialog.setCancelable(false);
        WindowManager.LayoutParams wlp = androidx.appcompat.widget.c_2.b(NO_FLAGS, openDialog.getWindow());
        android.support.v4.media.a_2.e(openDialog, wlp);
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        LinearLayout materialViewPlayer = openDialog.findViewById(R.id.vlc);
        LinearLayout defaultPlayer = openDialog.findViewById(R.id.mxPlayer);
        LinearLayout easyplexPlayer = openDialog.findViewById(R.id.easyplexPlayer);
        LinearLayout webCast = openDialog.findViewById(R.id.webCast);
        LinearLayout localcast = openDialog.findViewById(R.id.localcast);


        LinearLayout installVLC = openDialog.findViewById(R.id.installVLC);
        LinearLayout installMXPLAYER = openDialog.findViewById(R.id.installMXPLAYER);
        LinearLayout installWebVCast = openDialog.findViewById(R.id.installWebVCast);
        LinearLayout installLC = openDialog.findViewById(R.id.installLC);

        // Two packages count for the second player: either the free or the pro edition enables its
        // row.
        boolean checkMXPlayer = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.ad", getPackageManager());
        boolean checkMXPlayerPro = PlayerUtils.isPackageInstalled("com.mxtech.videoplayer.pro", getPackageManager());
        boolean checkVLC = PlayerUtils.isPackageInstalled("org.videolan.vlc", getPackageManager());
        boolean checkWebVCast = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", getPackageManager());
        boolean checkLC = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", getPackageManager());


        if (checkVLC) {
            materialViewPlayer.setVisibility(View.VISIBLE);
            materialViewPlayer.setOnClickListener(new MediaActionClickListener2(this, otherVideoUrl, media, video, openDialog, 1));
        } else {
            installVLC.setVisibility(View.VISIBLE);
            materialViewPlayer.setVisibility(View.GONE);
            installVLC.setOnClickListener(new ClickRouter(this, openDialog, 9));
        }
        // The non-short-circuit | still works correctly here, since both values are already
        // computed booleans.
        if (checkMXPlayer | checkMXPlayerPro) {
            defaultPlayer.setVisibility(View.VISIBLE);
            defaultPlayer.setOnClickListener(new VlcPlayerClickListener(this, otherVideoUrl, media, video, openDialog, 1));
        } else {
            installMXPLAYER.setVisibility(View.VISIBLE);
            defaultPlayer.setVisibility(View.GONE);
            installMXPLAYER.setOnClickListener(new ActionClickListener2(this, openDialog, 7));
        }
        if (checkWebVCast) {
            webCast.setVisibility(View.VISIBLE);
            webCast.setOnClickListener(new DialogDownloadClickListener(this, otherVideoUrl, media, video, openDialog));
        } else {
            installWebVCast.setVisibility(View.VISIBLE);
            webCast.setVisibility(View.GONE);
            installWebVCast.setOnClickListener(new OnClickRouter(this, openDialog, 8));
        }
        if (checkLC) {
            localcast.setVisibility(View.VISIBLE);
            localcast.setOnClickListener(new DialogShareClickListener(this, otherVideoUrl, media, video, openDialog));
        } else {
            installLC.setVisibility(View.VISIBLE);
            installLC.setOnClickListener(new ClickHandler(this, openDialog, 9));
        }

        easyplexPlayer.setOnClickListener(new HistoryAddClickListener(this, media, historyPositionValue, otherVideoUrl, video, openDialog));
        openDialog.show();

        openDialog.getWindow().setAttributes(wlp);

        View btclose = openDialog.findViewById(R.id.bt_close);
        UiHelpers.showDialogWithClick(openDialog, 6, btclose, wlp);
    }

    /**
     * A single instance, so the exact reference added in onResume can be removed in onPause.
     */
    public final SessionManagerListener<CastSession> sessionListener = new CastSessionListener();

    /**
     * Keeps castSession in step with the Cast framework. Started and resumed sessions become
     * current, and an ended session is cleared only if it is the current one. Every change calls
     * invalidateOptionsMenu so onPrepareOptionsMenu updates item visibility. A failed start shows
     * a message; the other callbacks do nothing.
     */
    public class CastSessionListener implements SessionManagerListener {

        public CastSessionListener() {
            super();
        }


        @Override

        public void onSessionEnded(@NotNull Session Session, int p1) {


            // The comparison is by reference, so the end of some other session leaves the current
            // one in place.
            if (Session == castSession) {

                castSession = null;

            }
            invalidateOptionsMenu();

        }

        @Override

        public void onSessionEnding(@NotNull Session Session) {


        }

        @Override

        public void onSessionResumeFailed(@NotNull Session Session, int p1) {


        }

        @Override

        public void onSessionResumed(@NotNull Session Session, boolean p1) {


            // The cast is valid because the listener is registered for CastSession.class only.
            castSession = (CastSession) Session;

            invalidateOptionsMenu();

        }

        @Override

        public void onSessionResuming(@NotNull Session Session, @NotNull String p1) {


        }

        @Override

        public void onSessionStartFailed(@NotNull Session Session, int p1) {


            // Only a message is shown; castSession and the menu stay unchanged.
            PlayerUtils.showToast(getApplicationContext(), getString(R.string.unable_cast));


        }

        @Override

        public void onSessionStarted(@NotNull Session Session, @NotNull String p1) {

            // Replaces any previous session reference with the one just started.
            castSession = (CastSession) Session;

            invalidateOptionsMenu();

        }

        @Override

        public void onSessionStarting(@NotNull Session Session) {


        }

        @Override

        public void onSessionSuspended(@NotNull Session Session, int p1) {


        }

    }

}
