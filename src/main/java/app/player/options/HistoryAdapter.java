/*
 * Binds the user's watch history into a row of cards and resumes an entry when asked. setup must
 * run before any binding, because onBindViewHolder reads the context, the user and settings stores
 * and the history repository that setup stores. Each bind wires the card's handlers, preloads an
 * AdMob rewarded ad for users without premium, and observes the resume progress for the entry's
 * TMDB id. Resuming goes through HistoryViewHolder.playHistory: a movie is fetched and played,
 * while an episode is fetched and its links are offered in a dialog. The chosen link opens
 * EasyPlexMainPlayer through the static start method.
 */
package app.player.options;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LongClickToastListener;
import app.browse.ObserverDispatcher;
import app.databinding.HistoryRowBinding;
import app.home.model.HomeData;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.click.ClickRouter;
import app.ui.listeners.ActionClickListener2;
import app.util.PlayerUtils;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.ui.listeners.AdsHelper;
import com.startapp.sdk.adsbase.StartAppAd;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import repository.CastHelper;
import repository.HistoryRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;
import timber.log.Timber;

/**
 * The continue-watching row: one card per history entry (type "0" movie, "1" series episode,
 * "anime" anime episode). A tap resumes it (ActionClickListener2, premium gate G1), the info
 * button opens its details, the delete button removes it, and the card shows the resume progress
 * kept on the device.
 */
public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * The entries shown; a null list counts as an empty row.
     */
    public List<History> items;
    public Context context;
    public ActivityContext settings;
    public ActivityContext settingsManager;
    public ActivityContext appConfig;
    public AdConfigProvider prefs;
    public AdConfigProvider authManager;
    public AdPolicy playbackController;
    /** The player's state and the slug of its title, against which a row's resume progress is matched (SwitchObserver kind 6). */
    public com.fenlanex.ui.viewmodels.PlayerViewModel viewModel;
    public String movieSlug;
    public Context host;
    public ActivityContext sourceTag;
    public HistoryRepository repository;
    public HistoryRepository historyRepository;
    public CastHelper animeRepository;
    public CountDownTimer timer;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextRewardedVideo;
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public android.app.Activity activity;
    public ActivityContext activityContext;
    public ActivityContext adConfigProvider;
    public ActivityContext config;
    public ActivityContext streamOption;
    public app.extractor.DialogBuilder resolver;
    public app.extractor.DialogBuilder dialogBuilder;
    public boolean webLoaded;
    /**
     * Holds the subscriptions of the movie fetches and episode requests started from this
     * adapter's rows.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The stores and repositories come from the page that shows the row. */
    public void setup(Context context, ActivityContext settings, AdConfigProvider user, AdPolicy tokens,
            HistoryRepository repository, CastHelper animeRepository) {
        // Several fields are aliases. Every ActivityContext field gets the same settings object,
        // both AdConfigProvider fields the same user store, and both HistoryRepository fields the
        // same repository, so they agree once setup has run.
        this.context = context;
        this.settings = settings;
        this.settingsManager = settings;
        this.appConfig = settings;
        this.activityContext = settings;
        this.adConfigProvider = settings;
        this.config = settings;
        this.streamOption = settings;
        this.sourceTag = settings;
        this.host = context;
        // The context must be an Activity or this cast throws ClassCastException; onBindViewHolder
        // also tests the same object for LifecycleOwner.
        this.activity = (android.app.Activity) context;
        this.prefs = user;
        this.authManager = user;
        this.playbackController = tokens;
        this.repository = repository;
        this.historyRepository = repository;
        this.animeRepository = animeRepository;
    }

    @Override
    public int getItemCount() {
        // With no list yet the row has no cards, so there is no null dereference.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(HistoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes HistoryViewHolder, so this cast holds for every bound
        // holder.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        History history = items.get(position);
        viewHolder.binding.movieTitle.setText(history.getTitle());
        PlayerUtils.loadImage(context, viewHolder.binding.itemMovieImage, history.getBackdropPath());
        // Each handler gets the holder, the entry and a kind number: 14 for the card tap, 1 for
        // its long press, 15 for the info button and 16 for the delete button.
        viewHolder.binding.cardView.setOnClickListener(new ActionClickListener2(viewHolder, history, 14));
        viewHolder.binding.cardView.setOnLongClickListener(new LongClickToastListener(viewHolder, history, 1));
        viewHolder.binding.infoHistory.setOnClickListener(new app.chooser.ActionClickListener(viewHolder, history, 15));
        viewHolder.binding.deleteFromHistory.setOnClickListener(new ClickRouter(viewHolder, history, 16));
        // Hidden on every bind, so a recycled card does not start out showing the previous entry's
        // progress.
        viewHolder.binding.resumeLayout.setVisibility(android.view.View.GONE);
        // The rewarded ad the unlock dialog offers is preloaded for users without premium.
        if (rewardedAd == null && authManager.getUserInfo().getPremium() != 1
                && settings.getSettings().getAdmobRewardedUnitId() != null) {
            // The null check on rewardedAd keeps a bind from starting another load while an ad is
            // held; RewardedAdLoader receives the result for this holder.
            RewardedAd.load(context, settings.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new RewardedAdLoader(viewHolder));
        }
        // Movies (type "0") are matched by their own id, and episodes by their episode TMDB id.
        String tmdb = "0".equals(history.mediaType) ? history.getId() : history.episodeTmdb;
        // A recycled holder may still observe the previous entry's resume data. Detaching that
        // observer first keeps two entries from feeding one card.
        if (viewHolder.resumeData != null) {
            viewHolder.resumeData.removeObserver(viewHolder.resumeObserver);
            viewHolder.resumeData = null;
            viewHolder.resumeObserver = null;
        }
        // Progress is observed only when the context has a lifecycle and the id is all digits.
        // "550" is parsed to 550, while null or a value such as "12a" leaves the card without
        // progress.
        if (context instanceof LifecycleOwner && tmdb != null && tmdb.matches("\\d+")) {
            viewHolder.resumeData = historyRepository.getResumeByTmdb(Integer.parseInt(tmdb));
            viewHolder.resumeObserver = new ObserverDispatcher(viewHolder, 6);
            // Observing with the context as owner ties the subscription to that screen's
            // lifecycle, as LiveData does for any owner.
            viewHolder.resumeData.observe((LifecycleOwner) context, viewHolder.resumeObserver);
        }
    }

    /**
     * One history card. It swaps its resume LiveData and observer on every bind, and its static
     * methods start playback of a fetched episode's link or a movie link.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = 0;
        public static final int CLASS_INIT = 0;
        public static final int adState = 0;
        /**
         * Every one of these names is the enclosing adapter, through which the static methods
         * reach its context, settings and activity.
         */
        public final HistoryAdapter adapter = HistoryAdapter.this, outer = HistoryAdapter.this,
                host = HistoryAdapter.this, owner = HistoryAdapter.this, this$0 = HistoryAdapter.this;
        public final HistoryRowBinding binding;
        /**
         * Replaced on every bind and kept so that the next bind can remove resumeObserver from it.
         */
        private androidx.lifecycle.LiveData resumeData;
        private androidx.lifecycle.Observer resumeObserver;

        public HistoryViewHolder(HistoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Resumes an entry: a movie first fetches its videos, to play its link with that video's flags; an episode its links. */
        public void playHistory(History history) {
            // The API code sent with every fetch comes from the settings given to setup.
            String code = settingsManager.getSettings().apiKey;
            Observable<HomeData> episode;
            // Series episodes are fetched by episode id and anime episodes by episode TMDB id. Any
            // other type, "0" included, is handled as a movie.
            if ("1".equals(history.mediaType)) {
                episode = repository.api.getSeriesEpisodeShow(String.valueOf(history.episodeId), code);
            } else if ("anime".equals(history.mediaType)) {
                episode = repository.api.getAnimeEpisodeShow(String.valueOf(history.episodeTmdb), code);
            } else {
                // The movie is fetched on the IO scheduler and played on the main thread with the
                // entry's saved link. PlayerUtils.videoOf's pick from the movie's videos for that
                // link is passed along with it. A failed fetch is only logged.
                disposables.add(repository.getMovie(history.getId(), code).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(movie -> PlayerUtils.playMovie(context,
                                history.getLink(), history, PlayerUtils.videoOf(movie.getVideos(), history.getLink())),
                                e -> Timber.d("In onError()%s", e.getMessage())));
                // Returning here keeps the movie path away from the episode subscription below,
                // where episode would be unassigned.
                return;
            }
            // HistoryRowHost adds its Disposable to the adapter's composite on subscribe, and
            // shows the links dialog once the episode arrives.
            episode.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HistoryRowHost(history));
        }

        /** An ad unlocked the entry: it resumes. */
        public void onRewarded(History history) {
            // An unlocked entry takes the same path as a direct resume.
            playHistory(history);
        }

        public void resumeHistory(History history) {
            playHistory(history);
        }

        /** Plays url, a link of the movie of an entry. */
        public static void playFromHistory(HistoryViewHolder holder, Media media, int position, History history, String url) {
            // Only the media, the URL and the adapter's context and settings go to
            // PlayerUtils.playMovie.
            PlayerUtils.playMovie(holder.adapter.context, url, media, holder.adapter.settingsManager);
        }

        public static void startCast(HistoryViewHolder holder, com.google.android.gms.cast.framework.CastSession session, String url, Media media) {
            // Hands the movie and URL to PlayerUtils.castMovie, together with the adapter's
            // activity.
            PlayerUtils.castMovie(holder.adapter.activity, media, null, url, null);
        }

        public static void startStream(HistoryViewHolder holder, Media media, int position, History history, String url) {
            // Streaming a movie link takes the same path as playing it from the history.
            playFromHistory(holder, media, position, history, url);
        }

        /** Plays link index of the fetched episode with the subtitle given. */
        public static void bindHistory(HistoryViewHolder holder, HomeData homeData, History history, int index, String subtitleUrl) {
            // Links are read from the first episode of the fetched data, and index must be a valid
            // link position. The link's own URL is played with the given subtitle.
            StreamLink link = (StreamLink) homeData.getEpisodes().get(0).getLinks().get(index);
            start(holder, homeData, history, link, link.getUrl(), subtitleUrl);
        }

        /** Plays url, a link of the fetched episode. */
        public static void playHistory(HistoryViewHolder holder, HomeData homeData, History history, int index, String url) {
            // Unlike bindHistory, the URL comes from the caller (a resolved quality or the dialog
            // choice), and no subtitle is passed.
            start(holder, homeData, history, (StreamLink) homeData.getEpisodes().get(0).getLinks().get(index), url, null);
        }

        private static void start(HistoryViewHolder holder, HomeData homeData, History history, StreamLink link, String url,
                                  String subtitleUrl) {
            HistoryAdapter adapter = holder.adapter;
            // Only the first episode of the response is used, for its still, number, name,
            // overview and rating.
            StreamItem episode = homeData.getEpisodes().get(0);
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            // The episode's id fills two slots of the media built for the player. The history
            // supplies the series, season, position, genre and premium values, and the link adds
            // the server, HLS, embed and DRM values.
            intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(history.serieId, null, link.getServer(),
                    history.mediaType, history.getTitle(), url, episode.getStillPath(), subtitleUrl,
                    episode.getEpisodeNumber(), history.seasonId, String.valueOf(episode.getId()), episode.getOverview(),
                    episode.getName(), history.episodeDetail, history.position, String.valueOf(episode.getId()),
                    history.getPremium(), link.getHls(), null, history.getImdbExternalId(), history.getPosterPath(),
                    link.getEmbed(), null, history.genre, history.serieName, episode.getVoteAverage(), link.getDrmUuid(),
                    link.getDrmLicenseUri(), link.getDrm()));
            // The entry itself travels under "movie", next to the built media under
            // "easyplex_media_key".
            intent.putExtra("movie", history);
            adapter.context.startActivity(intent);
        }

        /** Gets the episode of a history entry and offers its links. */
        public class HistoryRowHost implements Observer<HomeData> {
            /**
             * All these names are the enclosing view holder, which a chosen link is played
             * through.
             */
            public final HistoryViewHolder holder = HistoryViewHolder.this, viewHolder = HistoryViewHolder.this,
                    outer = HistoryViewHolder.this, parent = HistoryViewHolder.this, host = HistoryViewHolder.this,
                    this$1 = HistoryViewHolder.this, presenter = HistoryViewHolder.this, adapter = HistoryViewHolder.this;
            public final HistoryAdapter this$0 = HistoryAdapter.this;
            public final HistoryRowHost picker = this;
            public final History history;

            public HistoryRowHost(History history) {
                this.history = history;
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept in the adapter's composite together with the other requests of the row.
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull HomeData homeData) {
                // There is one label per link of the first episode, in the same order, written as
                // "server - quality", for example "S1 - 720p". The dialog's which index then picks
                // the same link.
                List links = homeData.getEpisodes().get(0).getLinks();
                String[] labels = new String[links.size()];
                for (int i = 0; i < labels.length; i++) {
                    StreamLink link = (StreamLink) links.get(i);
                    labels[i] = link.getServer() + " - " + link.getQuality();
                }
                // Tapping a label plays that link's own URL through the static playHistory, with
                // no subtitle.
                new AlertDialog.Builder(context).setTitle(R.string.source_quality).setItems(labels, (dialog, which) ->
                        playHistory(holder, homeData, history, which, ((StreamLink) links.get(which)).getUrl())).show();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The failure is logged and the user is told by a toast; no links dialog is shown.
                Timber.d("In onError()%s", e.getMessage());
                PlayerUtils.showToast(context, "The episode links couldn't be loaded");
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
