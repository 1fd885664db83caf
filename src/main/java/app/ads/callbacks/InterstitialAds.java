/*
 * Lists a season's episodes inside the player and turns a tap into playback of one of the
 * episode's links. Each bind writes the title, hides the resume views and requests the episode's
 * resume data, which ResumeProgressObserver applies on the main thread. The first bind after
 * attach also prepares one interstitial for the configured network. Once the tap path or an ad
 * callback such as FacebookAdListener reaches the row, a server dialog opens and the choice goes
 * to the embed screen or to startPlayback on the player.
 */
package app.ads.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import app.databinding.EpisodeItemBinding;
import app.databinding.EpisodeRowBinding;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import repository.HistoryRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;

/**
 * The episodes of the playing series' season, listed in the player. A tap goes through the
 * premium gate (EpisodeClickListener kind 0); an episode that may play, or whose interstitial has
 * closed, offers its servers and plays the chosen one in the same player.
 */
public class InterstitialAds extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final String userId;
    public final String seasonId;
    public final String seasonNumber;
    /** The remote settings, under the names the ad listeners read. */
    public final ActivityContext settingsManager, settings, appConfig;
    /** The user store (premium flag). */
    public final AdConfigProvider ads;
    /** The token store, read when a premium user plays without ads. */
    public final AdPolicy rewarded;
    public final SharedPreferences preferences;
    public final HistoryRepository repository;
    /**
     * Set from outside the adapter; while it is null the list reports zero rows.
     */
    public List<StreamItem> episodes;
    /** Ads are set up once per attach. */
    public boolean adsRequested;
    /**
     * Once created, both names refer to the same AppLovin interstitial.
     */
    public MaxInterstitialAd appLovinInterstitial, applovinAd;
    public Interstitial appNextInterstitial;
    public StartAppAd startAppAd;
    public InterstitialAd adMobInterstitial;
    public MediaIntentBuilder playbackData;

    public InterstitialAds(String userId, String seasonId, String seasonNumber, ActivityContext settings,
                           AdConfigProvider userStore, AdPolicy tokens, SharedPreferences preferences,
                           HistoryRepository repository, Context context) {
        this.userId = userId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.settingsManager = settings;
        this.settings = settings;
        this.appConfig = settings;
        this.ads = userStore;
        this.rewarded = tokens;
        this.preferences = preferences;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seasons, parent, false);
        return new InterstitialAdsHandler(new EpisodeRowBinding(null, row));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InterstitialAdsHandler holder = (InterstitialAdsHandler) viewHolder;
        StreamItem episode = episodes.get(position);
        // This is the same once-per-attach ad setup as the anime list, but it reads the general ad
        // network and unit settings instead of the player-ad ones.
        if (!adsRequested) {
            String network = settingsManager.getSettings().getAdNetwork();
            // AppLovin is built with the player activity, so it is only set up when the context is
            // EasyPlexMainPlayer.
            if (context.getString(R.string.applovin).equals(network) && context instanceof EasyPlexMainPlayer) {
                appLovinInterstitial = new MaxInterstitialAd(settingsManager.getSettings().getAppLovinAdUnitId(),
                        (EasyPlexMainPlayer) context);
                applovinAd = appLovinInterstitial;
                appLovinInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(network)) {
                Appnext.init(context);
                appNextInterstitial = new Interstitial(context, settingsManager.getSettings().getAppNextPlacementId());
                appNextInterstitial.loadAd();
            } else if (context.getString(R.string.startapp).equals(network)) {
                startAppAd = new StartAppAd(context);
            }
            // Set even when no network matched, so the settings are not checked again until the
            // next attach.
            adsRequested = true;
        }
        // For example, episode 3 named Pilot shows as "3 - Pilot".
        holder.binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        // The resume views are hidden on every bind because a recycled row may still show another
        // episode's progress; the observer decides whether to show them again.
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemaining.setVisibility(View.GONE);
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // it can update the row's views.
        repository.apiService.getMovieResumeShow(String.valueOf(episode.getId()), settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResumeProgressObserver(holder, episode));
        // Kind 0 selects the premium-gate path, and the position travels with the tap so playback
        // receives it later.
        holder.binding.episodeLayout.setOnClickListener(new EpisodeClickListener(holder, episode, position, 0));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing both lets the next attach prepare fresh ads and drops the AdMob interstitial
        // reference.
        adsRequested = false;
        adMobInterstitial = null;
    }

    /** One episode row. */
    public class InterstitialAdsHandler extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public static final int VIEW_TYPE = 0;
        public static final int ID = 0;
        public static final int counter = 0;
        /** The list this row belongs to, under the names its listeners read. */
        public final InterstitialAds outer = InterstitialAds.this, this$0 = InterstitialAds.this,
                adLauncher = InterstitialAds.this;
        public final EpisodeItemBinding binding;

        public InterstitialAdsHandler(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Offers the episode's servers; the chosen one plays in the player. */
        public final void showQualityPicker(StreamItem item, int position, Context context) {
            // Opening a picker resets the flag, so the next bind prepares a new interstitial.
            adsRequested = false;
            List<StreamLink> links = item.getLinks();
            // Server names follow the links' order, so which indexes links directly: the first row
            // plays links.get(0).
            String[] servers = new String[links.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = links.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(servers, (dialog, which) -> play(item, links.get(which), position, context))
                    .show();
        }

        /**
         * playStream, launchStream, proceed and continueAfterAd only call showQualityPicker,
         * giving each caller its own entry point.
         */
        public final void playStream(StreamItem item, int position, Context context) {
            showQualityPicker(item, position, context);
        }

        public final void launchStream(StreamItem item, int position, Context context) {
            showQualityPicker(item, position, context);
        }

        public final void proceed(StreamItem item, int position, Context context) {
            showQualityPicker(item, position, context);
        }

        public final void continueAfterAd(StreamItem item, int position, Context context) {
            showQualityPicker(item, position, context);
        }

        /** Embed links open the embed screen; the others play in the player. */
        final void play(StreamItem item, StreamLink link, int position, Context context) {
            // An embed link leaves the player for the embed screen and returns early, so no
            // playback intent is built.
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                context.startActivity(intent);
                return;
            }
            // The display label is assembled by StringUtils.buildTitle from the pieces "S0", the
            // season number, "E", the episode and a " : " separator.
            String label = StringUtils.buildTitle(new StringBuilder("S0"), seasonNumber, "E", item, " : ");
            // The userId field given at construction goes first as the media id, and the row
            // position goes in as the episode's index.
            playbackData = MediaIntentBuilder.create(userId, null, link.getServer(), "1", label, link.getLink(),
                    item.getStillPath(), null, StringUtils.toEpisodeNumber(item), seasonId, String.valueOf(item.getId()),
                    null, item.getName(), seasonNumber, position, String.valueOf(item.getId()), null, link.getHls(),
                    null, null, null, null, null, null, null, item.getVoteAverage(), link.getDrmUuid(),
                    link.getDrmLicenseUri(), link.getDrm());
            ((EasyPlexMainPlayer) context).startPlayback(playbackData);
        }
    }
}
