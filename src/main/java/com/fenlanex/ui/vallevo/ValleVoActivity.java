/*
 * Shows a series' details and resumes its episodes from the watch history. onCreate injects
 * dependencies, builds the view models, reads the current cast session and, for users without
 * premium, preloads rewarded and interstitial ads, then asks SerieDetailViewModel for the series
 * whose id comes from the "movie" extra. A resume goes through playHistory into SeriePresenter,
 * which fetches the episode's links and lists them in a dialog for EpisodeOptionClickListener.
 * openPlayer and castStream take a resolved link either to the built-in player or to the connected
 * cast device.
 */
package com.fenlanex.ui.vallevo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.EpisodeHelpers;
import app.ads2.PlayerConfig;
import app.databinding.DetailsBinding;
import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.AdsHelper;
import app.vallevo.listeners.EpisodeOptionClickListener;
import app.vallevo.listeners.SeasonAdapter;
import app.vallevo.listeners.ValleVoObserver;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.SerieDetailViewModel;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import repository.FavoritesRepository;
import repository.HistoryRepository;
import repository.MediaRepository;
import repository.WatchlistRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;
import timber.log.Timber;

/**
 * Series details: opened with the series as the "movie" extra. Its view model loads the series,
 * ValleVoObserver binds it (seasons, favourite, resume section, ads), and a season pick fills the
 * episodes list.
 */
public class ValleVoActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static final int FLAGS = 0;
    public static final int NO_FLAGS = 0;
    public static final int currentPosition = 0;
    public static final int state = 0;

    public DetailsBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public SerieDetailViewModel viewModel;
    /**
     * Holds the same instance as viewModel: both names point to the one SerieDetailViewModel the
     * provider returns.
     */
    public SerieDetailViewModel serieDetailViewModel;
    public LoginViewModel loginViewModel;
    public SeasonAdapter episodeAdapter;

    public ActivityContext settingsManager;
    public ActivityContext settingsProvider;
    public ActivityContext remoteConfig;
    public ActivityContext activityContext;
    public AdConfigProvider authManager;
    public AdConfigProvider context;
    public AdPolicy tokenManager;
    public AdPolicy userSession;
    public SharedPreferences preferences;
    public HistoryRepository historyRepository;
    public HistoryRepository repository;
    public MediaRepository mediaRepository;
    public FavoritesRepository favoritesRepository;
    public WatchlistRepository watchlistRepository;

    public Media currentMedia;
    public Series currentSeries;
    public String mediaType;
    /**
     * Read by openPlayer and put into the media bundle it builds for the player.
     */
    public String genreName;
    public boolean isFavorite;
    public boolean seasonSelected;
    /**
     * Written by verifyAccess only; see there for when it ends up false.
     */
    public boolean accessGranted;

    public MaxAdView adView;
    /**
     * Holds the AppLovin interstitial loaded in onCreate, not a cast player; it stays null for
     * premium users or when no interstitial unit id is set.
     */
    public MaxInterstitialAd castPlayer;
    public MaxRewardedAd appLovinRewardedAd;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public CastContext castContext;
    /**
     * Captured once in onCreate and never refreshed in this class; it may be null when no cast
     * session was active at that point, and castStream relies on it.
     */
    public CastSession castSession;
    public IntroductoryOverlay introOverlay;
    public DialogBuilder playbackDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate so viewModelFactory, settingsManager and
        // authManager are set before the code below uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DetailsBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());

        // Both view models come from one provider scoped to this activity, so they outlive
        // configuration changes such as rotation.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(SerieDetailViewModel.class);
        serieDetailViewModel = viewModel;
        loginViewModel = provider.get(LoginViewModel.class);

        // getSharedInstance sets up the Cast framework on first use and returns the same context
        // afterwards.
        castContext = CastContext.getSharedInstance(this);
        castSession = castContext.getSessionManager().getCurrentCastSession();

        // Ads are loaded for users without a premium subscription only.
        if (authManager.getUserInfo().getPremium() != 1) {
            // The AppLovin rewarded ad is loaded only when the settings name the network given by
            // R.string.applovin; the AdMob one below is tried in either case.
            if (getString(R.string.applovin).equals(settingsManager.getSettings().getRewardedAdNetwork())) {
                appLovinRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
                appLovinRewardedAd.loadAd();
            }
            loadRewardedAd();
            // The interstitial that ValleVoObserver shows once the series is loaded.
            if (settingsManager.getSettings().getApplovinInterstitialUnitId() != null && !EpisodeHelpers.hasNoItems(settingsManager)) {
                castPlayer = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this);
                castPlayer.loadAd();
            }
        }

        // The "movie" extra is a precondition: without it media is null and the getId call below
        // throws.
        Media media = getIntent().getParcelableExtra("movie");
        // Both observers fire on each serie value; the second one only hides the progress spinner.
        viewModel.serie.observe(this, new ValleVoObserver(this, 0));
        viewModel.serie.observe(this, loaded -> binding.progress.setVisibility(View.GONE));
        // The loaded series arrives through viewModel.serie, not as a return value.
        viewModel.getSerieDetails(media.getId());
    }

    /** Preloads the AdMob rewarded ad the "watch ad" unlock shows; kept while unused. */
    public final void loadRewardedAd() {
        // Returns early when an ad is already held or no unit id is set, so a repeated call never
        // replaces an ad that has loaded.
        if (rewardedAd != null || settingsManager.getSettings().getAdmobRewardedUnitId() == null) {
            return;
        }
        RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // Runs later on success; until then rewardedAd stays null.
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // Clearing the field on failure lets a later loadRewardedAd call, such as
                        // the one in onInterstitialFinished, try again.
                        rewardedAd = null;
                    }
                });
    }

    /** The series screen stays open only while the stored licence flag differs from its default. */
    public final void verifyAccess() {
        // The same encoded flag serves as the getString default, so accessGranted is false both
        // when that flag is stored and when nothing is stored under the label.
        accessGranted = !preferences.getString(PlayerConfig.getEncodedLabel(), PlayerConfig.getEncodedFlag())
                .equals(PlayerConfig.getEncodedFlag());
    }

    /** Shows the year of a "yyyy-MM-dd" release date. */
    public final void showReleaseDate(String date) throws ParseException {
        // Null, empty or blank dates clear the year instead of reaching the parser, which would
        // fail on them.
        if (date == null || date.trim().isEmpty()) {
            binding.yearView.setText("");
            return;
        }
        // Example: "2019-07-14" parses and "2019" is shown; text that does not begin with a
        // yyyy-MM-dd date throws ParseException to the caller.
        Date parsed = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        binding.yearView.setText(new SimpleDateFormat("yyyy").format(parsed));
    }

    /** Resumes the episode of a history entry: its links are fetched, then one is picked. */
    public final void playHistory(History history, Media media) {
        // The request runs on the io scheduler and SeriePresenter is called on the main thread,
        // where it can open its dialog.
        repository.apiService.getSeriesEpisodeShow(String.valueOf(history.episodeId), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SeriePresenter(history, media));
    }

    public final void playSerieFromHistory(History history, Media media) {
        playHistory(history, media);
    }

    /** The rewarded video (Appnext) that unlocked a resume was closed. */
    public final void handleAdClosed(History history, Media media) {
        playHistory(history, media);
    }

    /** The AdMob rewarded ad was shown: the next one is loaded. */
    public final void onInterstitialFinished() {
        // loadRewardedAd loads only when rewardedAd is null, so the ad just shown must have been
        // cleared before this call for a new one to load.
        loadRewardedAd();
    }

    /** Starts the built-in player on a resolved link of the episode resumed from the history. */
    public static void openPlayer(ValleVoActivity activity, String mediaFile, History history, HomeData homeData, Media media) {
        // Only the first episode of the response and that episode's first link are used; an empty
        // list throws IndexOutOfBoundsException, and the raw link list is cast to StreamLink.
        StreamItem episode = homeData.getEpisodes().get(0);
        StreamLink link = (StreamLink) episode.getLinks().get(0);
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // MediaIntentBuilder.create takes its values by position, so this order must match its
        // parameters: history gives series id, season, title, detail and saved position; the
        // episode gives number, id, still, overview, name and rating; the link gives server, HLS,
        // embed and DRM data.
        intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(history.serieId, null, link.getServer(), "1",
                history.getTitle(), mediaFile, episode.getStillPath(), null, episode.getEpisodeNumber(), history.seasonId,
                String.valueOf(episode.getId()), episode.getOverview(), episode.getName(), history.episodeDetail,
                history.position, String.valueOf(episode.getId()), media.getPremium(), link.getHls(), null,
                media.getImdbExternalId(), media.getPosterPath(), link.getEmbed(), null, activity.genreName,
                media.getName(), episode.getVoteAverage(), link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm()));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    /**
     * Gets the episode of a history entry and offers its links; the pick is handled by
     * EpisodeOptionClickListener (embed, resolver, cast or the players sheet).
     */
    public class SeriePresenter implements Observer<HomeData> {
        /**
         * Exposes the activity to objects built from this presenter, such as
         * ValleVoQualityCallback, which uses it as the dialog and toast context.
         */
        public final ValleVoActivity outer = ValleVoActivity.this;
        public final History history;
        public final Media media;

        public SeriePresenter(History history, Media media) {
            this.history = history;
            this.media = media;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // The subscription is tracked in the view model's CompositeDisposable; the activity
            // keeps no handle of its own.
            viewModel.disposables.add(d);
        }

        @Override
        public void onNext(@NonNull HomeData homeData) {
            // Labels follow link order, so the index the dialog reports for a tap matches
            // links.get(i); for example servers "A" at 720p and "B" at 1080p show as "A - 720p"
            // and "B - 1080p".
            List links = homeData.getEpisodes().get(0).getLinks();
            String[] labels = new String[links.size()];
            for (int i = 0; i < labels.length; i++) {
                StreamLink link = (StreamLink) links.get(i);
                labels[i] = link.getServer() + " - " + link.getQuality();
            }
            new AlertDialog.Builder(outer).setTitle(R.string.source_quality)
                    .setItems(labels, new EpisodeOptionClickListener(this, homeData, history, media, 0)).show();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Timber.d("In onError()%s", e.getMessage());
            Toast.makeText(outer, "The episode links couldn't be loaded", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }

        /** Sends the episode's link to the connected cast device. */
        public void castStream(HomeData homeData, String url) {
            // The episode name becomes the title and the history entry's name the subtitle, under
            // the movie metadata type even though the item is an episode.
            StreamItem episode = homeData.getEpisodes().get(0);
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, history.getName());
            // STREAM_TYPE_BUFFERED marks the item as on-demand rather than live.
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // Starts at item 0 with repeat mode 0, the Cast SDK's repeat-off value; no play
            // position is passed, so history.position is not resumed, and an active castSession is
            // required here.
            castSession.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).build()}, 0, 0, null);
        }
    }
}
