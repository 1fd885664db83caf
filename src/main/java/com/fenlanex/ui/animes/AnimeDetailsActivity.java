/*
 * Shows an anime's details and resumes an episode from the watch history. onCreate injects
 * dependencies, builds the view models and loads a rewarded ad for users without premium. It then
 * reads the parcelled Media from the "movie" extra and asks the view model to search by its id,
 * with LiveDataChangeObserver receiving the result. A resume goes through playMedia, which fetches
 * the episode's links off the main thread and hands them to StreamHost, whose dialog lists them.
 * startPlayback takes an index into that same link list to build the player intent, and the ad
 * methods gate the resume behind a rewarded or interstitial ad.
 */
package com.fenlanex.ui.animes;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.DetailsBinding;
import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.AdsHelper;
import app.ui.listeners.Analytics;
import app.ui.listeners.AnimeStreamDialogClickListener;
import app.ui.listeners.LiveDataChangeObserver;
import app.ui.listeners.RewardedAdCallback;
import app.util.PlayerUtils;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.viewmodels.AnimeViewModel;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import dagger.android.AndroidInjection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import repository.CastHelper;
import repository.HistoryRepository;
import repository.MediaRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;
import timber.log.Timber;

/**
 * Anime details: opened with the anime as the "movie" extra. Its view model loads the anime,
 * LiveDataChangeObserver binds it (seasons, favourite, resume section, ads), and a season pick
 * fills the episodes list (AnimeSpinnerListener).
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    public static final int FLAGS = 0;
    public static final int INIT_FLAG = 0;
    public static final int ITEM_TYPE = 0;
    public static final int NO_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = 0;
    public static final int currentPosition = 0;

    public DetailsBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public AnimeViewModel viewModel;
    /**
     * Set in onCreate to the same instance as viewModel.
     */
    public AnimeViewModel animeViewModel;
    public LoginViewModel loginViewModel;
    public Analytics analytics;

    public ActivityContext settingsManager;
    public ActivityContext activityContext;
    public AdConfigProvider authManager;
    public AdConfigProvider adConfigProvider;
    public AdPolicy tokenManager;
    public AdPolicy adPolicy;
    public AdPolicy playerHelper;
    public SharedPreferences preferences;
    public HistoryRepository historyRepository;
    public MediaRepository mediaRepository;
    public CastHelper authRepository;

    public Media titleProvider;
    public Animes animes;
    public String mediaGenre;
    public boolean isFavorite;
    public boolean loaded;
    public final MutableLiveData<Animes> removedAnime = new MutableLiveData<>();
    public MaxAdView maxAdView;
    /**
     * showAdmobAd reads this and clears it after each show; while it is null no rewarded ad can be
     * shown.
     */
    public RewardedAd rewardedAd;
    public IntroductoryOverlay introOverlay;
    public DialogBuilder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory, authManager and
        // settingsManager are set before anything in the creation path uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DetailsBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // The episode list cannot display items until it has a layout manager.
        binding.episodeList.setLayoutManager(new LinearLayoutManager(this));

        // Both view models are scoped to this activity, so they outlive configuration changes, and
        // the injected factory supplies their dependencies.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        viewModel = provider.get(AnimeViewModel.class);
        animeViewModel = viewModel;
        loginViewModel = provider.get(LoginViewModel.class);

        // The AdMob rewarded ad ("watch ad" unlock) is loaded for users without premium only.
        if (authManager.getUserInfo().getPremium() != 1 && settingsManager.getSettings().getAdmobRewardedUnitId() != null) {
            // The callback receives the load result; the unit id is read from the settings a
            // second time here.
            RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new RewardedAdCallback(this));
        }

        // The "movie" extra is required: without it titleProvider is null and the search call
        // below throws.
        titleProvider = getIntent().getParcelableExtra("movie");
        // The observer is registered before the search is started, so the loaded media reaches it.
        viewModel.media.observe(this, new LiveDataChangeObserver(this, 0));
        // loaded is still false here, so the progress stays visible until loaded is set and this
        // method runs again.
        updateLoadingState();
        viewModel.search(titleProvider.getId());
    }

    /** The progress shows until a season's episodes are loaded. */
    public final void updateLoadingState() {
        binding.progress.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    /** Resumes the episode of a history entry: its links are fetched, then one is picked. */
    public final void playMedia(History history, Media media) {
        // Looks the episode up by its TMDB id, passed as a string, with the API key from the
        // settings. The network call runs on an io thread and StreamHost gets the result on the
        // main thread, where it can show a dialog.
        historyRepository.api.getAnimeEpisodeShow(String.valueOf(history.episodeTmdb), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StreamHost(history, media));
    }

    /**
     * playFromHistory, playAnimeFromHistory and playAfterReward all just delegate to playMedia.
     */
    public final void playFromHistory(History history, Media media) {
        playMedia(history, media);
    }

    public final void playAnimeFromHistory(History history, Media media) {
        playMedia(history, media);
    }

    public final void playAfterReward(History history, Media media) {
        playMedia(history, media);
    }

    /** The AdMob rewarded ad unlocks the resume. */
    public final void showAdmobAd(History history, Media media) {
        // Null when no ad is available; the user gets a toast and nothing plays.
        if (rewardedAd == null) {
            PlayerUtils.showToast(getApplicationContext(), "The rewarded ad wasn't ready yet");
            return;
        }
        // The resume starts only in the reward callback, so closing the ad before the reward is
        // earned plays nothing.
        rewardedAd.show(this, reward -> playAfterReward(history, media));
        // A rewarded ad object is shown once, so the reference is dropped and another ad must be
        // loaded before the next show.
        rewardedAd = null;
    }

    /** The Facebook interstitial unlocks the resume once dismissed. */
    public final void showFacebookAd(History history, Media media) {
        // A new interstitial is built and loaded on every call; it shows itself from onAdLoaded.
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                // Playback starts when the ad is closed, not when it first appears.
                playAfterReward(history, media);
            }

            @Override
            public void onError(Ad failed, AdError error) {
                // On an ad error the resume does not happen; the user only sees this toast.
                PlayerUtils.showToast(getApplicationContext(), "The ad couldn't be loaded");
            }

            @Override
            public void onAdLoaded(Ad loadedAd) {
                ad.show();
            }

            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onLoggingImpression(Ad logged) {
            }
        }).build());
    }

    /** Starts the built-in player on the picked link (source) of the episode resumed from the history. */
    public static void startPlayback(AnimeDetailsActivity activity, String url, History history, HomeData homeData, Media media, int source) {
        // Uses the first episode of the response, the one StreamHost listed. source indexes its
        // videos, so source 2 picks the third label shown in the dialog.
        StreamItem episode = homeData.getEpisodes().get(0);
        // The video list is raw, so each element is cast and must be a StreamLink.
        StreamLink link = (StreamLink) episode.getVideos().get(source);
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // Combines history fields (series, season, position, external id) with episode and link
        // fields; url comes from the caller rather than from the link.
        intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(history.serieId, null, link.getServer(), "anime",
                history.getTitle(), url, episode.getStillPath(), null, episode.getEpisodeNumber(), history.seasonId,
                String.valueOf(episode.getId()), episode.getOverview(), episode.getName(), history.episodeDetail,
                history.position, String.valueOf(episode.getId()), media.getPremium(), link.getHls(), null,
                history.imdbExternalId, media.getPosterPath(), link.getEmbed(), null, activity.mediaGenre,
                media.getName(), episode.getVoteAverage(), link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm()));
        // The Media also travels as the "movie" extra, the same key this activity reads its own
        // input from.
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    /**
     * Gets the episode of a history entry and offers its links; the pick is handled by
     * AnimeStreamDialogClickListener (resolver or the players sheet).
     */
    public class StreamHost implements Observer<HomeData> {
        /**
         * These four fields all refer to the enclosing activity.
         */
        public final AnimeDetailsActivity activity = AnimeDetailsActivity.this;
        public final AnimeDetailsActivity outer = AnimeDetailsActivity.this;
        public final AnimeDetailsActivity host = AnimeDetailsActivity.this;
        public final AnimeDetailsActivity this$0 = AnimeDetailsActivity.this;
        public final History history;
        public final Media media;

        public StreamHost(History history, Media media) {
            this.history = history;
            this.media = media;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // The subscription is added to the view model's disposables so the view model can
            // dispose it.
            viewModel.disposables.add(d);
        }

        @Override
        public void onNext(@NonNull HomeData homeData) {
            // Only the first episode is used, and an empty episode list throws here. Labels follow
            // the list order as "server - quality", so a dialog index equals the link index.
            List videos = homeData.getEpisodes().get(0).getVideos();
            String[] labels = new String[videos.size()];
            for (int i = 0; i < labels.length; i++) {
                StreamLink link = (StreamLink) videos.get(i);
                labels[i] = link.getServer() + " - " + link.getQuality();
            }
            // The activity is the dialog's context; the click listener gets this host along with
            // the response, the history entry and the media.
            new AlertDialog.Builder(activity).setTitle(R.string.source_quality)
                    .setItems(labels, new AnimeStreamDialogClickListener(this, homeData, history, media)).show();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A failed fetch is logged and shown as a toast, with no retry.
            Timber.d("In onError()%s", e.getMessage());
            PlayerUtils.showToast(getApplicationContext(), "The episode links couldn't be loaded");
        }

        @Override
        public void onComplete() {
        }
    }
}
