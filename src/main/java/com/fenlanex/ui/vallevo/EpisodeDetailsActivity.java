package com.fenlanex.ui.vallevo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ActionClickHandler;
import app.clicks.MultiplexListener;
import app.databinding.EpisodeDetailsBinding;
import app.extractor.DialogBuilder;
import app.home.model.HomeData;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.AdsHelper;
import app.ui.listeners.ViewClickDispatcher;
import app.util.PlayerUtils;
import app.vallevo.listeners.QualityPickerCallback;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import repository.HistoryRepository;
import settings.ActivityContext;
import streams.StreamLink;
import timber.log.Timber;

/**
 * An episode opened from a notification: the "id" extra (and "type", "anime" for an anime
 * episode) is fetched from series|animes/showEpisodeNotif. Play goes through the premium gate
 * (ViewClickDispatcher kind 11); "up next" plays it after a 5 s countdown.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public static final int FLAGS = 0;
    public static final int STATE_FLAG = 0;
    public static final int classInit = 0;
    public static final int episodeRequestCode = 0;

    public EpisodeDetailsBinding binding;
    public ActivityContext settingsManager;
    public ActivityContext settingsProvider;
    public ActivityContext playbackExtra;
    public ActivityContext playerHost;
    public ActivityContext helper;
    public ActivityContext activityContext;
    public AdConfigProvider authManager;
    public AdPolicy tokenManager;
    public HistoryRepository repository;
    public History history;
    public RewardedAd rewardedAd;
    public StartAppAd startAppAd;
    public CountDownTimer countDownTimer;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = EpisodeDetailsBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // The rewarded ad of the "watch an ad" unlock is loaded for users without premium only.
        if (authManager.getUserInfo().getPremium() != 1) {
            loadRewardedAd();
        }
        String id = getIntent().getStringExtra("id");
        String code = settingsManager.getSettings().apiKey;
        Observable<HomeData> episode = "anime".equals(getIntent().getStringExtra("type"))
                ? repository.api.getAnimeEpisodeNotif(id, code) : repository.api.getSeriesEpisodeNotif(id, code);
        disposables.add(episode.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, t -> {
                    Timber.d("In onError()%s", t.getMessage());
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Could not load the episode", Toast.LENGTH_SHORT).show();
                }));
    }

    /** Preloads the AdMob rewarded ad the "watch ad" unlock shows; kept while unused. */
    public final void loadRewardedAd() {
        if (rewardedAd != null || settingsManager.getSettings().getAdmobRewardedUnitId() == null) {
            return;
        }
        RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        rewardedAd = null;
                    }
                });
    }

    /** Shows the episode and wires play and up next. */
    public final void show(HomeData homeData) {
        LatestEpisodes episode = homeData.getLatestEpisodes().get(0);
        binding.progressBar.setVisibility(View.GONE);
        binding.titleText.setText(episode.getEpisodeName());
        binding.nextEpisodeButton.setOnClickListener(new ViewClickDispatcher(this, episode, 11));
        binding.upNextText.setOnClickListener(new ActionClickHandler(this, 10));
    }

    /**
     * Plays an unlocked episode. As the series screen decides for its episodes, a link whose video is
     * an embed opens EmbedActivity, and a video page is resolved first: QualityPickerCallback offers
     * its qualities, and the pick plays. What plays in the app's own player (playEpisodeUrl) is kept
     * in the watch history; an embed is not.
     */
    public final void playEpisode(LatestEpisodes episode) {
        StreamLink video = PlayerUtils.videoOf(episode.getVideos(), episode.getLink());
        if (video.getKind() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", episode.getLink()));
        } else if (video.getSupportedHosts() == 1) {
            DialogBuilder resolver = new DialogBuilder(this);
            resolver.callback = new QualityPickerCallback(this, episode);
            resolver.resolve(episode.getLink());
        } else {
            playEpisode(episode, episode.getLink());
        }
    }

    public final void playEpisode(LatestEpisodes episode, String url) {
        playEpisodeUrl(episode, url);
    }

    public final void playEpisodeUrl(LatestEpisodes episode, String url) {
        PlayerUtils.playLatestEpisode(this, url, episode, settingsManager);
        history = new History(String.valueOf(episode.getMediaId()), String.valueOf(episode.getMediaId()), null,
                episode.getName(), null, url);
        history.mediaType = "anime".equals(getIntent().getStringExtra("type")) ? "anime" : "1";
        history.episodeId = String.valueOf(episode.getId());
        disposables.add(Completable.fromAction(new MultiplexListener(this, 0)).subscribeOn(Schedulers.io()).subscribe());
    }

    /** A rewarded ad unlocked the episode. */
    public final void startPlayback(LatestEpisodes episode) {
        playEpisode(episode);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
