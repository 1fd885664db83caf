/*
 * Binds LatestEpisodes items to media cards, each with a ClickRouter of kind 4 on the card. The
 * adapter's fields are the state its cards share: every bind copies the injected stores into alias
 * fields, and an AdMob rewarded ad is preloaded into rewardedAd for users without premium. An
 * unlocked card fetches the episode's streams on the io scheduler and hands them on the main
 * thread to SourceQualityCallback. The static helpers of QualityResultListener then play the
 * chosen url, play it with a stream's flags, or cast it.
 */
package app.ads;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.click.ClickRouter;
import app.util.PlayerUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.ui.listeners.AdsHelper;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.adsbase.StartAppAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import repository.CastHelper;
import repository.HistoryRepository;
import settings.ActivityContext;
import streams.StreamLink;

/**
 * The home page's latest anime episodes row. A tap goes through the premium gate (ClickRouter
 * kind 4); an unlocked episode's streams are offered by quality, then played, cast or handed to
 * a player app (SourceQualityCallback).
 */
public class EpisodesAdapter extends RecyclerView.Adapter {

    /**
     * null is allowed and counts as an empty row; getItemCount then reports 0.
     */
    public List<LatestEpisodes> items;
    public Context context;
    public ActivityContext activityContext;
    /**
     * Alias of activityContext, set on every bind; playEpisode reads the api key from it and the
     * static playEpisode passes it to the player.
     */
    public ActivityContext settingsManager;
    public HistoryRepository historyRepository;
    /**
     * Alias of historyRepository, set on every bind; its api field fetches the episode's streams
     * in playEpisode.
     */
    public HistoryRepository repository;
    public AdConfigProvider adConfigProvider;
    public AdConfigProvider authManager;
    public AdPolicy adPolicy;
    public AdPolicy premiumManager;
    public CastHelper castHelper;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextRewardedVideo;
    public StartAppAd startAppAd;
    public CountDownTimer countDownTimer;
    public android.app.Activity activity;
    public ActivityContext settings;
    public ActivityContext lang;
    public ActivityContext download;
    public String genre;
    /** Whether the before-ads page of the running countdown was loaded (AdCountdownTimer). */
    public boolean webViewLoaded;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card uses the same media item layout, whatever the viewType.
        return new QualityResultListener(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The page hands the stores over under one name each; the episode handlers read them
        // under the others.
        settingsManager = activityContext;
        authManager = adConfigProvider;
        premiumManager = adPolicy;
        repository = historyRepository;
        // Casts context to Activity, so the adapter must be given an Activity context or binding
        // throws ClassCastException.
        activity = (android.app.Activity) context;
        settings = activityContext;
        lang = activityContext;
        download = activityContext;
        QualityResultListener listener = (QualityResultListener) holder;
        LatestEpisodes episode = items.get(position);
        listener.binding.title.setText(episode.getName());
        PlayerUtils.loadImage(context, listener.binding.image, episode.getStillPath());
        listener.binding.card.setOnClickListener(new ClickRouter(listener, episode, 4));
        // The rewarded ad the episode cards offer is preloaded for users without premium.
        if (rewardedAd == null && adConfigProvider.getUserInfo().getPremium() != 1
                && activityContext.getSettings().getAdmobRewardedUnitId() != null) {
            // Loading starts only while no ad is held, so once one has arrived rebinding cards
            // starts no more requests; while a request is pending each further bind can start
            // another, and whichever callback arrives last decides the field.
            RewardedAd.load(context, activityContext.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure clears the field, so the next bind tries again.
                            rewardedAd = null;
                        }
                    });
        }
    }

    /** An episode card; it also receives the unlock callbacks of the ads shown for it. */
    public class QualityResultListener extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public static final int CLASS_INIT = 0;
        public static final int viewType = 0;
        /**
         * All six names refer to the enclosing adapter; handlers outside the card reach its shared
         * fields through them, e.g. holder.outer.context.
         */
        public final EpisodesAdapter adapter = EpisodesAdapter.this, outer = EpisodesAdapter.this,
                owner = EpisodesAdapter.this, host = EpisodesAdapter.this, this$0 = EpisodesAdapter.this,
                task = EpisodesAdapter.this;
        public final ItemMediaBinding binding;

        public QualityResultListener(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Plays an unlocked episode: its streams are fetched, as the anime screen's, and offered. */
        public void playEpisode(LatestEpisodes episode) {
            // The episode id is sent as a string with the api key from the settings; the request
            // runs on the io scheduler and SourceQualityCallback gets the result on the main
            // thread, so it may touch views.
            repository.api.getAnimeEpisodeShow(String.valueOf(episode.getId()), settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SourceQualityCallback(this, episode));
        }

        /**
         * startEpisode, openEpisode and the four reward and close callbacks below all end in
         * playEpisode, so whichever entry point an ad flow calls, the streams are fetched the same
         * way.
         */
        public void startEpisode(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void openEpisode(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void onRewarded(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void onRewardGranted(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void onRewardEarned(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void onAdClosed(LatestEpisodes episode) {
            playEpisode(episode);
        }

        /** The AdMob interstitial was closed: it is released. */
        public void onInterstitialDismissed() {
            // Clearing the shared field means any later check for a held interstitial finds none.
            interstitialAd = null;
        }

        /**
         * Plays url in the player with the adapter's settings store; unlike the four-argument
         * startEpisode it carries no stream flags.
         */
        public static void playEpisode(QualityResultListener holder, LatestEpisodes episode, String url) {
            PlayerUtils.playLatestEpisode(holder.outer.context, url, episode, holder.outer.settingsManager);
        }

        /** Plays the quality url picked from a video page with the flags of the stream the page came from. */
        public static void startEpisode(QualityResultListener holder, LatestEpisodes episode, String url, StreamLink stream) {
            PlayerUtils.playLatestEpisode(holder.outer.context, url, episode, stream);
        }

        /**
         * Same as the four-argument startEpisode.
         */
        public static void onSelected(QualityResultListener holder, LatestEpisodes episode, String url, StreamLink stream) {
            startEpisode(holder, episode, url, stream);
        }

        public static void castEpisode(QualityResultListener holder, LatestEpisodes episode, String url) {
            // Casts through the adapter's context, which must be an Activity; the episode's name
            // goes along with the url, and null is passed as the last argument.
            PlayerUtils.castMovie((android.app.Activity) holder.outer.context, episode, episode.getName(), url, null);
        }
    }
}
