/*
 * Pages anime cards inside the player and carries a tap through to playback. Binding loads the
 * poster, and the first bind after attach also prepares one interstitial for the network named in
 * the player-ad setting. After the click path, one of the holder's entry methods opens a server
 * dialog for the first episode, and playSource sends the chosen link to the embed screen, to a
 * host resolver feeding QualityChoiceListener, or straight to the player. The adsRequested flag is
 * shared: it is set on the first bind and cleared on detach and when a picker opens.
 */
package app.ads.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

import app.databinding.InterstitialItemBinding;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.click.ActionClickListener;
import app.util.PlayerUtils;
import repository.HistoryRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;

/**
 * The animes offered in the player: a tap fetches the anime (ui/click ActionClickListener kind 11),
 * the premium gate decides (MediaAccessObserver), an interstitial may run first
 * (AdActionClickListener kind 0), and then the servers of its first episode are offered and the
 * chosen one plays in the same player.
 */
public class AdController extends PagedListAdapter<Media, RecyclerView.ViewHolder> {

    /**
     * Items match by id, so a reloaded page with the same ids updates cards in place; Media.equals
     * then decides whether an item needs a rebind.
     */
    static final DiffUtil.ItemCallback<Media> DIFF = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final Context context;
    /** The player showing the list. */
    public final AppConfigHolder player;
    /** The remote settings, under the names the ad listeners read. */
    public final ActivityContext settingsProvider, settingsManager, settings;
    /** The user store (premium flag). */
    public final AdConfigProvider authManager;
    public final AdPolicy tokens;
    public final SharedPreferences preferences;
    public final HistoryRepository mediaRepository;
    public final LoadingIndicator loadingIndicator = new LoadingIndicator();
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appNextInterstitial;
    public StartAppAd startAppAd;
    /** The AdMob interstitial shown before a title, under both names its callbacks use. */
    public InterstitialAd interstitialAd, admobInterstitialAd;
    /** Ads are set up once per attach. */
    public boolean adsRequested;
    public MediaIntentBuilder playbackData, playbackModel;
    public String sourceTag, playerExtra;
    /**
     * The resolver for the latest host link; each host-link choice replaces it with a new one.
     */
    public DialogBuilder resolver;

    public AdController(Context context, AppConfigHolder player, AdConfigProvider authManager, ActivityContext settings,
                        AdPolicy tokens, SharedPreferences preferences, HistoryRepository repository) {
        // The shared DIFF callback lets the paging base class work out list changes from item ids
        // and contents.
        super(DIFF);
        this.context = context;
        this.player = player;
        this.authManager = authManager;
        // One settings object is stored under three names, so listeners reading any of them see
        // the same values.
        this.settingsProvider = settings;
        this.settingsManager = settings;
        this.settings = settings;
        this.tokens = tokens;
        this.preferences = preferences;
        this.mediaRepository = repository;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdRequestHandler(InterstitialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AdRequestHandler holder = (AdRequestHandler) viewHolder;
        // A paged list can return null for a position whose page has not loaded; such a card is
        // left unbound and gets no click listener.
        Media media = getItem(position);
        if (media == null) {
            return;
        }
        PlayerUtils.loadImage(context, holder.binding.mediaImage, media.getPosterPath());
        // Only the first bind after attach sets up an ad, so scrolling does not create an
        // interstitial per card; at most one network branch runs.
        if (!adsRequested) {
            String network = settingsProvider.getSettings().getPlayerAdNetwork();
            // The AppLovin interstitial is built with the player activity, so it is created only
            // when the context is EasyPlexMainPlayer; otherwise that network gets no ad object.
            if (context.getString(R.string.applovin).equals(network) && context instanceof EasyPlexMainPlayer) {
                maxInterstitialAd = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(),
                        (EasyPlexMainPlayer) context);
                maxInterstitialAd.loadAd();
            } else if (context.getString(R.string.appnext).equals(network)) {
                Appnext.init(context);
                appNextInterstitial = new Interstitial(context, settingsProvider.getSettings().getAppnextPlacementId());
                appNextInterstitial.loadAd();
            } else if (context.getString(R.string.startapp).equals(network)) {
                // StartApp only gets an object here; nothing is loaded for it at bind time.
                startAppAd = new StartAppAd(context);
            }
            // Set even when the network matches none of the three names, so an unknown network is
            // not checked again on later binds.
            adsRequested = true;
        }
        // A new listener is attached on every bind so it carries this position's media rather than
        // what a recycled card showed before.
        holder.binding.mediaCard.setOnClickListener(new ActionClickListener(holder, media, 11));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag lets the next attach prepare a fresh ad.
        adsRequested = false;
    }

    /** Hides the player's loading view. */
    public final class LoadingIndicator {
        public void hide() {
            // With any other AppConfigHolder there is no loader to hide, and the call does
            // nothing.
            if (player instanceof EasyPlexMainPlayer) {
                ((EasyPlexMainPlayer) player).hideLoader(true);
            }
        }
    }

    /** One anime card. */
    public class AdRequestHandler extends RecyclerView.ViewHolder {
        public static final int REQUEST_TYPE = 0;
        public static final int viewType = 0;
        /** The list this card belongs to, under the names its listeners read. */
        public final AdController owner = AdController.this, host = AdController.this, outer = AdController.this,
                this$0 = AdController.this, controller = AdController.this;
        public final AdRequestHandler adsListener = this;
        public final InterstitialItemBinding binding;

        public AdRequestHandler(InterstitialItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /** Offers the servers of the anime's first episode; the chosen one plays in the player. */
        public final void play(Media media) {
            // Clearing the flag here means the next bind after a play prepares a new interstitial.
            adsRequested = false;
            // Only the first episode of the first season is offered, so the media needs at least
            // one season holding one episode, or get(0) throws.
            StreamItem episode = media.getSeasons().get(0).getEpisodes().get(0);
            List<StreamLink> videos = episode.getVideos();
            // Server names keep the videos' order so which indexes videos directly: tapping the
            // third row plays videos.get(2).
            String[] servers = new String[videos.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(servers, (dialog, which) -> playSource(media, episode, videos.get(which)))
                    .show();
        }

        /**
         * playMedia, continueWithMedia, onAdClosed and onAdFinished all just call play, so each ad
         * or gate callback has its own entry point to the same picker.
         */
        public final void playMedia(Media media) {
            play(media);
        }

        public final void continueWithMedia(Media media) {
            play(media);
        }

        public final void onAdClosed(Media media) {
            play(media);
        }

        public final void onAdFinished(Media media) {
            play(media);
        }

        /** Embed links open the embed screen, host links are resolved first, the others play at once. */
        final void playSource(Media media, StreamItem episode, StreamLink link) {
            // The checks run in this order, so an embed flag of 1 wins even when the link also
            // marks supported hosts.
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                context.startActivity(intent);
            } else if (link.getSupportedHosts() == 1) {
                resolver = new DialogBuilder(context);
                // The episode's vote average is parsed as a float here, so it must be a numeric
                // string for the resolver path to start.
                resolver.callback = new QualityChoiceListener(new PlayerSourceHolder(media), media.getName(), null,
                        episode.getName(), link.getLink(), episode.getSeasonNumber(), episode.getEpisodeNumber(),
                        link.getQuality(), link.getServer(), link.getLang(), link.getSubtitleUrl(), media.getPosterPath(),
                        link.getHls(), media.getImdbExternalId(), episode.getDuration(), episode.getId(),
                        Float.parseFloat(episode.getVoteAverage()), playerExtra, media.getOverview(),
                        link.getDrm());
                // Resolving starts only after the callback is set, so its results reach
                // QualityChoiceListener.
                resolver.resolve(link.getLink());
            } else {
                // Direct links skip resolving, and the intent goes to startPlayback on the player;
                // this path requires the context to be EasyPlexMainPlayer.
                playbackModel = MediaIntentBuilder.create(media.getId(), null, link.getServer(), "anime", media.getName(),
                        link.getLink(), episode.getStillPath(), null, episode.getEpisodeNumber(), episode.getSeasonNumber(),
                        String.valueOf(episode.getId()), null, episode.getName(), episode.getSeasonNumber(), 0,
                        String.valueOf(episode.getId()), media.getPremium(), link.getHls(), null,
                        media.getImdbExternalId(), media.getPosterPath(), null, null, playerExtra, media.getName(),
                        episode.getVoteAverage(), link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());
                ((EasyPlexMainPlayer) context).startPlayback(playbackModel);
            }
        }

        /** The anime whose host link is being resolved, for QualityChoiceListener. */
        public class PlayerSourceHolder {
            public final AdRequestHandler handler = AdRequestHandler.this, holder = AdRequestHandler.this;
            public final Media media;

            public PlayerSourceHolder(Media media) {
                this.media = media;
            }
        }
    }
}
