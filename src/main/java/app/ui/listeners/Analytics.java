/*
 * Binds a paged list of StreamItem episodes to rows and turns taps on those rows into dialogs,
 * ads, player intents and cast requests. The constructor stores each argument once but also
 * aliases several under extra names, so listener classes can read them by whichever name they use.
 * The adapter keeps ad objects and flags as mutable public state that its holders and listeners
 * write. Binding a row starts a resume lookup, from local history or from the API depending on the
 * settings, and attaches the click listeners. Every play goes through play, which builds one
 * player intent; every download goes through startDownload and then showDownloadOptions.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.List;

import app.databinding.EpisodeItemBinding;
import app.databinding.EpisodeRowBinding;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import cast.CastQueueManager;
import episodes.EpisodeItem;
import episodes.EpisodeSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import repository.HistoryRepository;
import settings.ActivityContext;
import stream.StreamItem;
import streams.StreamLink;

/**
 * The episode list of one anime season (AnimeDetailsActivity) or of the season picked in
 * EpisodesFragment: a paged list of episodes, each row with its resume progress, a play button
 * behind the premium gate (DownloadClickListener2), a download button behind the download gate
 * (DownloadClickListener) and a report menu. Playing offers the episode's video sources; a
 * source plays in the app's player, in an external player or on a cast device.
 */
public class Analytics extends PagedListAdapter<StreamItem, RecyclerView.ViewHolder> {

    /** The show title that the external download names its file after; set on every such download. */
    public static String sharedTitle;

    /**
     * Row identity for the paging differ: the same id means the same episode, and equals then
     * decides whether that row must be rebound.
     */
    static final DiffUtil.ItemCallback<StreamItem> DIFF = new DiffUtil.ItemCallback<StreamItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull StreamItem oldItem, @NonNull StreamItem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull StreamItem oldItem, @NonNull StreamItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * The show id and season id are copied unchanged into the player intent.
     */
    public final String mediaId;
    public final String seasonId;
    /** The season number as text, under both names the listeners read. */
    public final String seasonNumber, season;
    /** The season's name. */
    public final String showName;
    public final SharedPreferences preferences;
    /** The user store (premium flag). */
    public final AdConfigProvider authManager, source;
    /** The remote settings. */
    public final ActivityContext settingsManager, helper, activityContext, config;
    /**
     * One repository stored under three names; historyRepository feeds the resume lookups made in
     * onBindViewHolder.
     */
    public final HistoryRepository repository, historyRepository, reportRepository;
    /** The show's name. */
    public final String serieName, title;
    /** The show's access level: 1 premium, 0 free. */
    public final int premium, type;
    /** The token store, read when a premium user plays without ads. */
    public final AdPolicy premiumHelper, adController;
    /**
     * This context is used for dialogs, intents and ad setup, and as the LifecycleOwner for resume
     * observers. Several branches check it with instanceof and skip their work when it is not an
     * Activity or LifecycleOwner.
     */
    public final Context context;
    public final String externalId;
    public final Media media;
    public final String mediaGenre;
    public final String posterPath;
    public final int kind;

    public Download download;
    public DialogBuilder dialogBuilder, linkResolver;
    /**
     * launchAds sets both flags, and nothing in the shown code clears them.
     */
    public boolean adsLaunched, initialized;
    public boolean webViewLoaded;
    public CountDownTimer timer, adTimer;
    /**
     * Ad objects for the networks other than AdMob, filled by AdHolder.loadAds from the configured
     * network. Each call sets at most one of them, because the branches form an if-else chain.
     */
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo appnextAd;
    public StartAppAd startAppAd;
    /**
     * These two fields always hold the same AdMob rewarded ad, and both become null after a failed
     * load.
     */
    public RewardedAd rewardedAd, interstitialAd;

    /**
     * seasonName is stored as showName. userStore, settings, repository, serieName, premium and
     * tokens are each stored under two to four field names, so the same object is reachable by
     * every name a listener uses.
     */
    public Analytics(String mediaId, String seasonId, String seasonNumber, String seasonName,
                     SharedPreferences preferences, AdConfigProvider userStore, ActivityContext settings,
                     HistoryRepository repository, String serieName, int premium, AdPolicy tokens, Context context,
                     String externalId, Media media, String mediaGenre, String posterPath, int kind) {
        super(DIFF);
        this.mediaId = mediaId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.season = seasonNumber;
        this.showName = seasonName;
        this.preferences = preferences;
        this.authManager = userStore;
        this.source = userStore;
        this.settingsManager = settings;
        this.helper = settings;
        this.activityContext = settings;
        this.config = settings;
        this.repository = repository;
        this.historyRepository = repository;
        this.reportRepository = repository;
        this.serieName = serieName;
        this.title = serieName;
        this.premium = premium;
        this.type = premium;
        this.premiumHelper = tokens;
        this.adController = tokens;
        this.context = context;
        this.externalId = externalId;
        this.media = media;
        this.mediaGenre = mediaGenre;
        this.posterPath = posterPath;
        this.kind = kind;
    }

    /** A loaded page of the season's episodes. */
    public void submitPage(PagedList<StreamItem> page) {
        // Both entry points hand the page to submitList, which uses DIFF to compare it with the
        // current list and update only the rows that changed.
        submitList(page);
    }

    public void submitItems(PagedList<StreamItem> page) {
        submitList(page);
    }

    /** Marks the ads as set up for this list; the AdMob rewarded ad is loaded here. */
    public void launchAds() {
        adsLaunched = true;
        initialized = true;
        // Calling launchAds again does not start a second load while an ad is held, because
        // loadInterstitialAd returns at once.
        loadInterstitialAd();
    }

    public void initialize() {
        launchAds();
    }

    /** Loads the AdMob rewarded ad unless one is held. */
    public void loadInterstitialAd() {
        // A held ad is reused. A failed load resets it to null, so the next call tries again.
        if (rewardedAd != null) {
            return;
        }
        // The ad unit id is read from the remote settings each time a load starts.
        RewardedAd.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd loadedAd) {
                        rewardedAd = loadedAd;
                        interstitialAd = loadedAd;
                    }
                });
    }

    // ---- download ------------------------------------------------------------------------------

    /**
     * Offers the episode's download links (its videos unless separate download links are on); the
     * chosen one goes to the download-manager dialog.
     */
    public static void startDownload(Analytics adapter, StreamItem episode) {
        // A separateDownload value of 1 selects the episode's dedicated download links; any other
        // value, 0 included, falls back to its video links.
        List<StreamLink> links = adapter.settingsManager.getSettings().getSeparateDownload() == 1
                ? episode.getDownloads() : episode.getVideos();
        // A null or empty list stops here with a message, so the picker below always has at least
        // one entry.
        if (links == null || links.isEmpty()) {
            DialogUtils.showMessage(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
            return;
        }
        // Labels and links share indices, so which in the click callback picks links.get(which).
        // With links labelled 480p, 720p and 1080p, tapping the second entry passes the 720p
        // link's URL on.
        String[] labels = new String[links.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = links.get(i).getLabel();
        }
        new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_quality)
                .setCancelable(true)
                .setItems(labels, (dialog, which) -> adapter.showDownloadOptions(episode, links.get(which).getLink()))
                .show();
    }

    /**
     * All three static entry points open the same link picker. openEpisode casts its argument, so
     * it expects a StreamItem.
     */
    public static void openEpisode(Analytics adapter, EpisodeItem episode) {
        startDownload(adapter, (StreamItem) episode);
    }

    public static void playStream(Analytics adapter, StreamItem episode) {
        startDownload(adapter, episode);
    }

    public static void loadStream(Analytics adapter, StreamItem episode) {
        startDownload(adapter, episode);
    }

    /** The download-manager row when one is installed, else its install link. */
    public final void showDownloadOptions(StreamItem episode, String url) {
        Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_download_options, false));
        android.support.v4.media.a_2.e(dialog, lp);
        // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog window covers the screen and
        // is anchored to the bottom edge.
        lp.gravity = 80;
        lp.width = -1;
        lp.height = -1;
        // Either of two download-manager packages counts as installed. The non-short-circuit |
        // runs both checks.
        boolean installed = PlayerUtils.isPackageInstalled("idm.internet.download.manager.plus", context.getPackageManager())
                | PlayerUtils.isPackageInstalled("idm.internet.download.manager", context.getPackageManager());
        View openWith = dialog.findViewById(R.id.with1DM);
        View install = dialog.findViewById(R.id.linktoinstall);
        View installText = dialog.findViewById(R.id.installtext);
        // Exactly one path becomes visible: the open-with row, which carries the chosen url and
        // episode, or the install link with its text.
        if (installed) {
            openWith.setVisibility(View.VISIBLE);
            openWith.setOnClickListener(new DialogClickListener3(this, url, episode, dialog, 0));
        } else {
            install.setVisibility(View.VISIBLE);
            installText.setVisibility(View.VISIBLE);
            install.setOnClickListener(new ActionClickListener4(this, dialog, 0));
        }
        UiHelpers.showDialogWithClick(dialog, 11, dialog.findViewById(R.id.bt_close), lp);
    }

    // ---- play ----------------------------------------------------------------------------------

    /** Plays url in the app's player. */
    public void startStream(EpisodeItem episode, String url) {
        // A direct play carries no link, so no header, user agent, server, HLS, embed or DRM
        // values reach the player, and the position is 0.
        play((StreamItem) episode, url, null, 0);
    }

    /** Plays url, a link of source, in the app's player. */
    public void startStreamFromSource(EpisodeItem episode, String url, EpisodeSource source) {
        // A source that is not a StreamLink is played as if no link had been given.
        play((StreamItem) episode, url, source instanceof StreamLink ? (StreamLink) source : null, 0);
    }

    public void playStream(StreamItem episode, String url, StreamLink link) {
        play(episode, url, link, 0);
    }

    public void loadStream(StreamItem episode, String url) {
        play(episode, url, null, 0);
    }

    /** Starts the player on url for the episode; the player keeps the anime's history itself. */
    final void play(StreamItem episode, String url, StreamLink link, int position) {
        // A link's header and user agent are written into the settings object before the intent is
        // built. A null or empty value leaves the current setting as it is.
        if (link != null) {
            if (link.getHeader() != null && !link.getHeader().isEmpty()) {
                settingsManager.getSettings().setHeader(link.getHeader());
            }
            if (link.getUserAgent() != null && !link.getUserAgent().isEmpty()) {
                settingsManager.getSettings().setUserAgent(link.getUserAgent());
            }
        }
        // The season number is always preceded by a literal 0. Season 2, episode 5 named Pilot
        // gives "S02E5 : Pilot", and season 12 gives "S012E…".
        String name = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // Every link-derived argument falls back to null or 0 when link is null, so the intent can
        // always be built. The premium flag, poster, genre and show name come from the adapter
        // itself.
        intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(mediaId, null,
                link != null ? link.getServer() : null, "anime", name, url, episode.getStillPath(), null,
                StringUtils.toEpisodeNumber(episode), seasonId, String.valueOf(episode.getId()), null,
                episode.getName(), seasonNumber, position, String.valueOf(episode.getId()), premium,
                link != null ? link.getHls() : 0, null, media.getImdbExternalId(), posterPath,
                link != null ? link.getEmbed() : 0,
                episode.getFinalEpisode(), mediaGenre, serieName, episode.getVoteAverage(),
                link != null ? link.getDrmUuid() : null, link != null ? link.getDrmLicenseUri() : null,
                link != null ? link.getDrm() : 0));
        // The whole Media object also travels as the "movie" extra next to the built media key.
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    // ---- list ----------------------------------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seasons, parent, false);
        return new AdHolder(new EpisodeRowBinding(null, row));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Rows are recycled, so any resume lookup started for the previous episode is detached
        // first. Otherwise a late result could draw another episode's progress on this row.
        AdHolder holder = (AdHolder) viewHolder;
        StreamItem episode = getItem(position);
        if (holder.resumeData != null) {
            holder.resumeData.removeObserver(holder.resumeObserver);
            holder.resumeData = null;
        }
        if (holder.resumeRequest != null) {
            holder.resumeRequest.dispose();
            holder.resumeRequest = null;
        }
        // A null item is a page placeholder that has not loaded yet. The row keeps its old text,
        // and its listeners are not replaced.
        if (episode == null) {
            return;
        }
        holder.binding.episodeTitle.setText("E" + episode.getEpisodeNumber() + " - " + episode.getName());
        // Progress views are hidden before the lookup answers, so a recycled row never shows old
        // progress while it waits.
        holder.binding.resumeProgressBar.setVisibility(View.GONE);
        holder.binding.timeRemaining.setVisibility(View.GONE);
        // A resumeOffline value of 1 reads local history as LiveData tied to the context's
        // lifecycle; any other value asks the API.
        if (settingsManager.getSettings().getResumeOffline() == 1) {
            // When the context is not a LifecycleOwner, the offline lookup is skipped and the
            // progress views stay hidden.
            if (context instanceof LifecycleOwner) {
                Observer observer = new HistoryObserver(holder, episode, 1);
                holder.resumeData = historyRepository.loadResume(episode.getId());
                holder.resumeObserver = observer;
                holder.resumeData.observe((LifecycleOwner) context, observer);
            }
        } else {
            // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe
            // stores its Disposable so the next bind of this row can dispose of it.
            historyRepository.api.getMovieResumeShow(String.valueOf(episode.getId()), settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> holder.resumeRequest = d)
                    .subscribe(new ResumeProgressSubscriber(holder, episode));
        }
        // With downloads disabled only the icon changes; the download listener is still attached
        // below.
        if (settingsManager.getSettings().getEnableDownload() == 0) {
            holder.binding.downloadButton.setImageResource(R.drawable.ic_notavailable);
        }
        // The mini play button and the whole row share the play path. New listener objects are
        // created on every bind.
        holder.binding.miniPlayButton.setOnClickListener(new DownloadClickListener2(holder, episode, position));
        holder.binding.episodeLayout.setOnClickListener(new DownloadClickListener2(holder, episode, position));
        holder.binding.downloadButton.setOnClickListener(new DownloadClickListener(holder, episode, position));
        // A long press opens the report menu and returns true, so no click follows.
        holder.binding.cardContainer.setOnLongClickListener(v -> {
            new EpisodePopupClickListener(holder, episode, position).onClick(v);
            return true;
        });
    }

    /** One episode row. */
    public class AdHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;
        public static final int initMarker = 0;
        public static final int viewType = 0;
        /** The list this row belongs to, under the names its listeners read. */
        public final Analytics host = Analytics.this, outer = Analytics.this, owner = Analytics.this,
                analytics = Analytics.this, this$0 = Analytics.this;
        public final EpisodeItemBinding binding;
        /** The resume lookup this row last started, dropped when the row is bound again. */
        LiveData resumeData;
        Observer resumeObserver;
        Disposable resumeRequest;

        public AdHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Sets up the rewarded ad of the configured network. */
        public final void loadAds() {
            // The configured network name is compared with string resources, so only an exact
            // match loads an ad; an unknown name loads nothing.
            String network = settingsManager.getSettings().getAdNetwork();
            if (context.getString(R.string.appnext).equals(network)) {
                appnextAd = new RewardedVideo(context, settingsManager.getSettings().getAppNextPlacementId());
                appnextAd.loadAd();
            } else if (context.getString(R.string.vungle).equals(network)) {
                // The load callbacks are empty, so neither the result nor an error is acted on
                // here.
                Vungle.loadAd(settingsManager.getSettings().getVungleId(), new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementReferenceId) {
                    }

                    @Override
                    public void onError(String placementReferenceId, VungleException exception) {
                    }
                });
            } else if (context.getString(R.string.applovin).equals(network) && context instanceof Activity) {
                // The AppLovin and Appodeal branches need an Activity; with any other context they
                // are skipped and nothing loads.
                maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getMaxRewardedId(), (Activity) context);
                maxRewardedAd.loadAd();
            } else if (context.getString(R.string.startapp).equals(network)) {
                // The StartApp ad is only constructed here; startAppLoadListener shows it once an
                // ad arrives.
                startAppAd = new StartAppAd(context);
            } else if (context.getString(R.string.appodeal).equals(network) && context instanceof Activity
                    && settingsManager.getSettings().getAppodealKey() != null) {
                // Appodeal is initialised for rewarded video only, and only when an app key is
                // configured.
                Appodeal.initialize((Activity) context, settingsManager.getSettings().getAppodealKey(), Appodeal.REWARDED_VIDEO);
            }
        }

        /** Shows the StartApp rewarded video as soon as it is received. */
        public final AdEventListener startAppLoadListener() {
            return new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Showing from the receive callback displays the ad as soon as it loads, with
                    // no separate show step; a failed receive shows nothing.
                    startAppAd.showAd();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            };
        }

        /** Offers the episode's video sources; the chosen one plays (StreamSelectListener). */
        public final void playEpisode(EpisodeItem episode, int position) {
            // Unlike startDownload, only the video links are offered here, and they are labelled
            // by server name.
            List<StreamLink> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                DialogUtils.showNoLinksDialog(context);
                return;
            }
            String[] labels = new String[videos.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = videos.get(i).getServer();
            }
            // The chosen index goes to StreamSelectListener along with this row, the episode and
            // the row position.
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.source_quality)
                    .setCancelable(true)
                    .setItems(labels, new StreamSelectListener(this, episode,
                            android.support.v4.media.c_2.a(context), position, 0))
                    .show();
        }

        public final void playLink(StreamItem episode, int position) {
            playEpisode(episode, position);
        }

        public final void playSource(StreamItem episode, int position) {
            playEpisode(episode, position);
        }

        /** The play path once the gate has passed. */
        public final void startDownload(StreamItem episode, int position) {
            playEpisode(episode, position);
        }

        /** Plays url, a link of the episode's source at position. */
        public final void onSourceSelected(EpisodeItem episode, int position, String url, EpisodeSource source) {
            // Unlike startStream, this passes the row position through to the player intent.
            play((StreamItem) episode, url, source instanceof StreamLink ? (StreamLink) source : null, position);
        }

        public final void onLinkSelected(StreamItem episode, int position, String url, StreamLink link) {
            play(episode, url, link, position);
        }

        /** The "subscribe" dialog: watch an ad to unlock, or go pro. */
        public final void showAdsUnlock(StreamItem episode, int position, boolean rewarded) {
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                    MiscUtils.createDialogWindow(dialog, 1, R.layout.dialog_subscribe, false));
            android.support.v4.media.a_2.e(dialog, lp);
            // Uses the same bottom-anchored, full-size window layout as the download dialog.
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            // The ad starts and the dialog closes in the same click; RewardedAdClickListener
            // handles the outcome of the ad.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                showRewardedAd(episode, position, rewarded);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog, 0));
            UiHelpers.showDialogWithClick(dialog, 4, dialog.findViewById(R.id.bt_close), lp);
        }

        /** Shows the rewarded ad; once earned, rewarded plays the episode, else downloads it. */
        public final void showRewardedAd(StreamItem episode, int position, boolean rewarded) {
            // Calls the listener's onClick directly with the row's view, reusing its ad logic
            // without a real tap.
            new RewardedAdClickListener(this, episode, position, rewarded).onClick(itemView);
        }

        public final void castEpisode(EpisodeItem episode, CastSession session, String url) {
            startCasting(episode, session, url);
        }

        public final void startCast(StreamItem episode, CastSession session, String url) {
            startCasting(episode, session, url);
        }

        /** Sends url to the cast device through the queue menu (play now, next, add to queue). */
        public final void startCasting(EpisodeItem episode, CastSession session, String url) {
            StreamItem item = (StreamItem) episode;
            // The episode is sent as movie metadata. The title looks like "Show : S01E3 : Name"
            // and the overview becomes the subtitle; a null still path adds no image.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, serieName + " : S0" + seasonNumber + "E"
                    + item.getEpisodeNumber() + " : " + item.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, item.getOverview());
            if (item.getStillPath() != null) {
                metadata.addImage(new WebImage(Uri.parse(item.getStillPath())));
            }
            // The buffered stream type marks the URL as on-demand rather than live.
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(metadata).build();
            RemoteMediaClient client = session.getRemoteMediaClient();
            // Without a remote media client nothing is cast and no menu appears.
            if (client == null) {
                return;
            }
            CastQueueManager queue = CastQueueManager.getInstance(context);
            PopupMenu popup = new PopupMenu(context, binding.cardContainer);
            MenuInflater inflater = popup.getMenuInflater();
            // A detached queue or an empty one gets the detached menu variant; otherwise the
            // regular queue menu is inflated.
            inflater.inflate(queue.detached || queue.getCount() == 0
                    ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
            // The menu listener receives the built MediaInfo and the client, so the chosen menu
            // item decides how the episode enters the cast queue.
            popup.setOnMenuItemClickListener(new CastMenuListener(this, mediaInfo, client, 1));
            popup.show();
        }
    }
}
