/*
 * Binds LatestEpisodes to media cards with an EpisodeClickListener2 carrying the item's position,
 * and preloads an AdMob rewarded ad into admobRewardedAd for users without premium. Each bind
 * first copies the injected context and stores into alias fields that the card's handlers read,
 * e.g. settingsManager in the static playEpisode and activity in startCast. On the card, the
 * two-argument playEpisode decides whether the first video's host needs resolving, the
 * three-argument one chooses between cast and local play, and the static helpers do the playing
 * through PlayerUtils.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.extractor.DialogBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.util.AppConstants;
import app.util.PlayerUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.ui.listeners.AdsHelper;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.cast.framework.CastSession;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import repository.HistoryRepository;
import settings.ActivityContext;

/**
 * The home page's latest episodes row. A tap goes through the premium gate
 * (EpisodeClickListener2); an unlocked episode plays, or is cast when a device is connected.
 */
public class LatestEpisodesAdapter extends RecyclerView.Adapter {

    /**
     * null counts as empty; getItemCount then reports 0.
     */
    public List<LatestEpisodes> episodes;
    public Context context;
    public Activity activity;
    public ActivityContext activityContext;
    public ActivityContext settingsProvider;
    /**
     * Alias of activityContext, set on every bind; the static playEpisode passes it to the player.
     */
    public ActivityContext settingsManager;
    public HistoryRepository historyRepository;
    public HistoryRepository repository;
    public AdConfigProvider adConfigProvider;
    public AdConfigProvider accountStore;
    public ActivityContext prefs;
    public AdPolicy adPolicy;
    public AdPolicy rewardAds;
    public RewardedAd admobRewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    public CountDownTimer countdownTimer;
    public CountDownTimer timer;
    public boolean adLoading;
    public String genreName;
    public String genre;
    public ActivityContext prefsHolder;
    public ActivityContext player;
    public String episodeKey;
    public Context owner;
    public ActivityContext listener;
    public ActivityContext settings;
    public ActivityContext homeData;
    public ActivityContext download;

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeAdListener(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The page hands the stores over under one name each; the episode handlers read them
        // under the others.
        activity = (Activity) context;
        settingsProvider = activityContext;
        settingsManager = activityContext;
        repository = historyRepository;
        accountStore = adConfigProvider;
        prefs = activityContext;
        rewardAds = adPolicy;
        owner = context;
        listener = activityContext;
        settings = activityContext;
        homeData = activityContext;
        download = activityContext;
        prefsHolder = activityContext;
        player = activityContext;
        // This local listener shadows the listener field assigned just above; from here on the
        // name means the card.
        EpisodeAdListener listener = (EpisodeAdListener) holder;
        LatestEpisodes episode = episodes.get(position);
        listener.binding.title.setText(episode.getName());
        PlayerUtils.loadImage(context, listener.binding.image, episode.getStillPath());
        listener.binding.card.setOnClickListener(new EpisodeClickListener2(listener, episode, position, 0));
        // The rewarded ad the episode cards offer is preloaded for users without premium.
        if (admobRewardedAd == null && adConfigProvider.getUserInfo().getPremium() != 1
                && settings.getSettings().getAdmobRewardedUnitId() != null) {
            // Loading starts only while admobRewardedAd is null; while a request is pending each
            // further bind can start another, and whichever callback arrives last decides the
            // field.
            RewardedAd.load(context, settings.getSettings().getAdmobRewardedUnitId(), AdsHelper.createAdRequest(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            admobRewardedAd = rewardedAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure clears the field, so a later bind tries again.
                            admobRewardedAd = null;
                        }
                    });
        }
    }

    /** An episode card; it also receives the unlock callbacks of the ads shown for it. */
    public class EpisodeAdListener extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public static final int viewType = 0;
        /**
         * Five names for the enclosing adapter; callers outside the card reach its fields through
         * them, e.g. holder.outer.activity.
         */
        public final LatestEpisodesAdapter adapter = LatestEpisodesAdapter.this, outer = LatestEpisodesAdapter.this,
                owner = LatestEpisodesAdapter.this, host = LatestEpisodesAdapter.this, this$0 = LatestEpisodesAdapter.this;
        public final ItemMediaBinding binding;

        public EpisodeAdListener(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Plays an unlocked episode: its link goes to the cast device when one is connected. A link
         * to a video host's page is first resolved to its qualities (QualitySelectionCallback2).
         */
        public void playEpisode(LatestEpisodes episode, int position) {
            // Only the first video is checked, so getVideos must hold at least one entry; a value
            // of 1 sends the episode's own link to the resolver instead of playing it.
            if (episode.getVideos().get(0).getSupportedHosts() == 1) {
                DialogBuilder resolver = new DialogBuilder(context);
                // The user agent is a static field, so it is set for every DialogBuilder, not only
                // this one, before resolve runs.
                DialogBuilder.userAgent = AppConstants.userAgent;
                // The callback is assigned before resolve so the resolved qualities have somewhere
                // to go; the return keeps the unresolved page link from being played as well.
                resolver.callback = new QualitySelectionCallback2(this, episode);
                resolver.resolve(episode.getLink());
                return;
            }
            playEpisode(episode, episode.getLink(), position);
        }

        public void playEpisode(LatestEpisodes episode, String url, int position) {
            // When the returned session is null or not connected, the link plays locally instead.
            CastSession session = android.support.v4.media.c_2.a(context);
            if (session != null && session.isConnected()) {
                // Casting goes through the adapter's activity; position plays no part on either
                // branch.
                startCast(this, episode, session, url);
            } else {
                playEpisode(this, episode, url);
            }
        }

        public void openEpisode(LatestEpisodes episode, int position) {
            // openEpisode and rewardEpisode both start from the host check, while onItemClicked
            // already has a url and goes straight to the cast-or-play choice.
            playEpisode(episode, position);
        }

        public void rewardEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, position);
        }

        public void onItemClicked(LatestEpisodes episode, String url, int position) {
            playEpisode(episode, url, position);
        }

        public static void playEpisode(EpisodeAdListener holder, LatestEpisodes episode, String url) {
            // Plays in the player with the adapter's settings store; the quality urls picked in
            // EpisodeQualityCallback and EpisodeStreamClickListener arrive here too.
            PlayerUtils.playLatestEpisode(holder.outer.context, url, episode, holder.outer.settingsManager);
        }

        public static void startCast(EpisodeAdListener holder, LatestEpisodes episode, CastSession session, String url) {
            // The CastSession argument goes no further; castMovie gets the activity, the episode,
            // its name, the url and null.
            PlayerUtils.castMovie(holder.outer.activity, episode, episode.getName(), url, null);
        }

        public static void startCasting(EpisodeAdListener holder, LatestEpisodes episode, CastSession session, String url) {
            startCast(holder, episode, session, url);
        }

        /** Hands the card on to the stream pickers of an episode. */
        public class EpisodeAdHandler {
            /**
             * As an inner class it must be created from a card, e.g. card.new EpisodeAdHandler().
             */
            public final EpisodeAdListener listener = EpisodeAdListener.this;
        }
    }
}
