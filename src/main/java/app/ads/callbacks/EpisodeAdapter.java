/*
 * Binds a season's episodes into player rows. Each bind loads the still image, the texts and the
 * resume progress, and the first bind after a reset also starts loading an interstitial from the
 * ad network named in the settings. Each row's click goes to an EpisodeClickListener.
 * showQualityPicker offers the episode's servers and passes the choice to QualityClickListener2.
 * startPlayback builds the playback request, starts it in the player and hands a History write to
 * the io scheduler. The adsRequested flag is shared by binding, detaching and the picker, and
 * decides when the next ad is requested. The context is cast to EasyPlexMainPlayer throughout, so
 * the adapter needs that activity.
 */
package app.ads.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.LiveDataObserver;
import stream.StreamItem;
import streams.StreamLink;
import app.media.MediaIntentBuilder;
import repository.HistoryRepository;
import app.databinding.EpisodeItemBinding2;
import app.heartbeat.HeartBeatComponentFactory;
import player.CastMediaProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.BufferUtils;
import app.ui.listeners.ArithmeticUtils;
import app.ui.listeners.StringUtils;
import app.util.PlayerUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * Goes into the episode label built by startPlayback and is stored as History.mediaKey.
     */
    public final String mediaKey;
    /**
     * First argument of the playback request; History uses it as its constructor ids, user id and
     * serieId.
     */
    public final String userId;
    public final Context context;
    /** The device the resume points of this row are kept for (its id is their owner key). */
    public final Context ownerSource;
    /**
     * showQualityPicker casts this to EasyPlexMainPlayer to close the links panel, so it must be
     * the player activity.
     */
    public final AppConfigHolder settings;
    public final AdPolicy playerState;
    public final AdConfigProvider activity;
    /**
     * Source of every setting read on bind: ad network, ad unit ids and keys, resume mode and API
     * key.
     */
    public final ActivityContext playerConfig;
    /** The player's settings store, under the name the episode row's ad handler reads. */
    public final ActivityContext settingsManager;
    /** The same stores under the names the episode row's premium gate reads. */
    public final ActivityContext appConfig;
    /**
     * ads and rewarded are the same objects as activity and playerState, under second names.
     */
    public final AdConfigProvider ads;
    public final AdPolicy rewarded;
    /**
     * Supplies the local resume LiveData and the API service used for remote resume lookups.
     */
    public final HistoryRepository repository;
    public final String referrer;
    public final String seasonId;
    /**
     * Null until the first page arrives; getItemCount treats null as zero rows.
     */
    public List<StreamItem> episodes;
    public MediaIntentBuilder playbackRequest;
    /**
     * Limits ad loading to one request per reset instead of one per row; cleared on detach and
     * when the quality picker opens.
     */
    public boolean adsRequested = false;
    public InterstitialAd adMobInterstitial;
    /**
     * Only the instance for the configured network is created in onBindViewHolder; the others stay
     * null.
     */
    public Interstitial interstitialAd;
    public StartAppAd startAppAd;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Replaced by each startPlayback with the entry for the episode just started.
     */
    public History history;
    /**
     * Receives the background history write that startPlayback schedules.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Shows a loaded page of episodes (the player's page observers hand it over). */
    @SuppressWarnings("unchecked")
    public void submitList(androidx.paging.PagedList<?> page) {
        // The page itself becomes the list. The double cast is unchecked because of erasure, so
        // each element is cast to StreamItem only when onBindViewHolder reads it.
        episodes = (List<StreamItem>) (List<?>) page;
        // The whole list is redrawn; there is no diffing between pages.
        notifyDataSetChanged();
    }

    public void submitItems(androidx.paging.PagedList<?> page) {
        // Same effect as submitList.
        submitList(page);
    }

    public EpisodeAdapter(
            String userId,
            String seasonId,
            String mediaKey,
            String referrer,
            AppConfigHolder settings,
            AdConfigProvider activity,
            ActivityContext playerConfig,
            AdPolicy playerState,
            SharedPreferences preferences,
            HistoryRepository repository,
            Context context) {
        this.context = context;
        this.ownerSource = context;
        this.userId = userId;
        this.seasonId = seasonId;
        this.mediaKey = mediaKey;
        this.referrer = referrer;
        this.settings = settings;
        this.activity = activity;
        this.playerConfig = playerConfig;
        // settingsManager and appConfig hold the same playerConfig object, so all three names read
        // one settings store.
        this.settingsManager = playerConfig;
        this.appConfig = playerConfig;
        this.ads = activity;
        this.rewarded = playerState;
        this.playerState = playerState;
        this.repository = repository;
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (this.episodes != null) {
            count = episodes.size();
        }
        return count;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        int adapterPosition = position;
        final EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        // position indexes episodes directly; getItemCount keeps it within the list size.
        final StreamItem episode = this.episodes.get(adapterPosition);
        PlayerUtils.loadImage(this.context, episodeViewHolder.binding.episodeCover, episode.getStillPath());
        if (!this.adsRequested) {
            // The configured name is compared with string resources. A name matching no branch
            // loads nothing but still sets adsRequested below, so no ad is tried until the next
            // reset.
            String adSrc = this.playerConfig.getSettings().getAdNetwork();
            if (this.context.getString(R.string.vungle).equals(adSrc)) {
                Vungle.loadAd(this.playerConfig.getSettings().getVungleInterstitialId(), new VungleQualityLoadListener(episodeViewHolder));
            } else if (this.context.getString(R.string.applovin).equals(adSrc)) {
                // Applovin needs an Activity here, so the context must be the player activity.
                this.maxInterstitialAd = new MaxInterstitialAd(this.playerConfig.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) this.context);
                this.maxInterstitialAd.loadAd();
            } else if (this.context.getString(R.string.appnext).equals(adSrc)) {
                // The Appnext SDK is initialised before its interstitial is built and loaded.
                Appnext.init(this.context);
                this.interstitialAd = new Interstitial(this.context, this.playerConfig.getSettings().getAppnextPlacementId());
                this.interstitialAd.loadAd();
            } else if (this.context.getString(R.string.ironsource).equals(adSrc) && this.playerConfig.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) this.context, this.playerConfig.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            } else if (this.context.getString(R.string.startapp).equals(adSrc) && this.playerConfig.getSettings().getStartappId() != null) {
                if (this.playerConfig.getSettings().getStartappId() != null) {
                    // The StartApp ad is only constructed here, not loaded.
                    this.startAppAd = new StartAppAd(this.context);
                }
            } else if (this.context.getString(R.string.appodeal).equals(adSrc) && this.playerConfig.getSettings().getAppodealAppKey() != null) {
                HeartBeatComponentFactory.initializeAppodeal(this.playerConfig, (EasyPlexMainPlayer) this.context, com.appodeal.ads.Appodeal.INTERSTITIAL);
            }
            this.adsRequested = true;
        }
        episodeViewHolder.binding.episodeTitle.setText(episode.getName());
        // Example: episode 3 shows as "3 -".
        episodeViewHolder.binding.episodeNumber.setText(episode.getEpisodeNumber() + " -");
        episodeViewHolder.binding.episodeOverview.setText(episode.getOverview());
        // A resumeOffline value of 1 reads the resume point from the local store as LiveData tied
        // to the player's lifecycle. Any other value fetches it from the API with the settings'
        // apiKey on the io scheduler, and the result arrives on the main thread.
        if (this.playerConfig.getSettings().getResumeOffline() == 1) {
            this.repository.getResumeById(episode.getId()).observe((EasyPlexMainPlayer) this.context, new LiveDataObserver(episodeViewHolder, episode, 3));
        } else {
            HistoryRepository repository = this.repository;
            repository.apiService.getMovieResumeShow(String.valueOf(episode.getId()), this.playerConfig.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver2(episodeViewHolder, episode));
        }
        // A new listener on every bind means a recycled row always acts for the episode it now
        // shows.
        episodeViewHolder.binding.episodeLayout.setOnClickListener(new EpisodeClickListener(episodeViewHolder, episode, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        int i = EpisodeItemBinding2.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new EpisodeViewHolder((EpisodeItemBinding2) androidx.databinding.DataBindingUtil.inflate(inflate, R.layout.row_player_episodes, parent, false));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag and the AdMob ad lets the list request a fresh ad when it is attached
        // and bound again.
        this.adsRequested = false;
        this.adMobInterstitial = null;
        com.appodeal.ads.Appodeal.destroy(3);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        // This runs whenever any row leaves the window, for example on scroll, so the next bind of
        // any row requests an ad again.
        this.adsRequested = false;
        this.adMobInterstitial = null;

        com.appodeal.ads.Appodeal.destroy(3);
    }

    /**
     * An inner class, so it reads and writes the adapter's adsRequested, history, playbackRequest
     * and disposables directly.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        /**
         * Every one of these names refers to the same enclosing adapter.
         */
        public final EpisodeAdapter outer = EpisodeAdapter.this, adapter = EpisodeAdapter.this, owner = EpisodeAdapter.this, parent = EpisodeAdapter.this;
        public final EpisodeAdapter this$0 = EpisodeAdapter.this;
        /**
         * Read by SettingsDialogClickListener's default case.
         */
        public static final int viewType = 0;
        public final EpisodeItemBinding2 binding;

        public EpisodeViewHolder(EpisodeItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** An unlocked episode: its servers are offered (showQualityPicker). */
        public final void playStream(StreamItem item, int position, Context context) {
            showQualityPicker(item, position, context);
        }

        @SuppressLint("StaticFieldLeak")
        public final void showQualityPicker(StreamItem item, int position, Context context) {
            // Opening the picker resets the ad flag, so the next bind requests another
            // interstitial.
            EpisodeAdapter.this.adsRequested = false;
            AppConfigHolder playerHost = EpisodeAdapter.this.settings;
            EasyPlexPlayerActivity easyPlexMainPlayer = (EasyPlexMainPlayer) playerHost;
            easyPlexMainPlayer.setLinksClosed(true);
            ((EasyPlexMainPlayer) context).loadHistory();
            ((EasyPlexMainPlayer) context).savePlaybackPosition();
            // One entry per video, labelled by its server, in list order, so dialog index i is
            // video i. An episode with no videos gives an empty dialog.
            String[] strArr = new String[item.getVideos().size()];
            for (int i = 0; i < item.getVideos().size(); i++) {
                strArr[i] = item.getVideos().get(i).getServer();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            // The listener gets this holder, the episode, the context and the position, so it can
            // act on the chosen index.
            QualityClickListener2 listener = new QualityClickListener2(this, item, context, position);
            builder.setItems(strArr, listener);
            builder.show();

        }

        /**
         * Builds the playback request, starts it, then records a History entry in the background.
         * Server name, hls and embed always come from the episode's first video, whatever video
         * was chosen.
         */
        public final void startPlayback(
                StreamItem episode,
                String video,
                int position,
                StreamLink linkIn) {

            Integer episodeNumber = StringUtils.toEpisodeNumber(episode);
            String episodeTitle = episode.getName();
            String backdrop = episode.getStillPath();
            // backdrop and name both hold the episode's still path.
            String name = episode.getStillPath();
            // An episode with no videos throws IndexOutOfBoundsException here, before any playback
            // starts.
            String serverName = episode.getVideos().get(0).getServer();
            String episodeLabel = StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), mediaKey, "E", episode, " : ");
            int playToken = episode.getVideos().get(0).getHls();
            int playSerial = episode.getVideos().get(0).getEmbed();
            String header = episode.getVideos().get(0).getHeader();
            String userAgent = episode.getVideos().get(0).getUserAgent();
            // Series-level values come from the player's current model, episode-level ones from
            // the episode.
            String mediaType = ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getMediaType();
            // Float.parseFloat throws NumberFormatException for a null or non-numeric vote average
            // while the arguments are built, so playback then never starts. The DRM values come
            // from the chosen link.
            playbackRequest = MediaIntentBuilder.create(
                    userId,
                    null,
                    serverName,
                    mediaType,
                    episodeLabel,
                    video,
                    name,
                    null,
                    episodeNumber,
                    seasonId,
                    String.valueOf(episode.getId()),
                    episode.getOverview(),
                    episodeTitle,
                    mediaKey,
                    position,
                    String.valueOf(episode.getId()),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getPremium(),
                    playToken, null,
                    ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getImdbId(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getPosterPath(),
                    playSerial,
                    null,
                    ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getMediaGenre(),
                    ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getSerieName(),
                    Float.parseFloat(episode.getVoteAverage()),
                    linkIn.getDrmUuid(), linkIn.getDrmLicenseUri(), linkIn.getDrm());
            ((EasyPlexMainPlayer) context).startPlayback(playbackRequest);
            String userId2 = userId;
            // History is created with userId in both id slots, then the fields below overwrite or
            // add to its values.
            history = new History(userId2, userId2, backdrop, episodeLabel, "", "");
            // Parsed a second time; it fails the same way as in the request above.
            history.setVoteAverage(Float.parseFloat(episode.getVoteAverage()));
            history.mediaGenre = ((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getMediaGenre();
            history.setTmdbId(((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getTmdbId());
            history.setTitle(episodeLabel);
            history.setStillPath(episode.getStillPath());
            history.episodeNumber = episode.getEpisodeNumber();
            history.mediaKey = mediaKey;
            history.mediaType = mediaType;
            history.setUserId(userId);
            // serieId gets the same userId value, not the series key.
            history.serieId = userId;
            history.position = position;
            history.link = linkIn.getLink();
            history.episodeName = episode.getName();
            // episodeId and episodeTmdb are the same string form of the episode id.
            history.episodeId = history.episodeTmdb = String.valueOf(episode.getId());
            // link and currentLink both hold the chosen link's URL.
            history.currentLink = linkIn.getLink();
            // The episode's tmdb, as the player's own row has it: the series and anime screens match it with the resume.
            history.mediaId = history.episodeTmdb;
            history.seasonId = seasonId;
            history.referrer = referrer;
            history.setBackdropPath(((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getBackdropPath());
            history.setPosterPath(((CastMediaProvider) ((EasyPlexMainPlayer) context).getPlayerModel()).getPosterPath());
            CompositeDisposable disposable = disposables;
            com.google.android.exoplayer2.analytics.b0_2 task = new com.google.android.exoplayer2.analytics.b0_2(this, 10);
            // Playback has already been started above before the history write is handed to
            // ArithmeticUtils.writeOutput with the io scheduler and the adapter's disposables.
            ArithmeticUtils.writeOutput(Completable.fromAction(task), Schedulers.io(), disposable);

        }
    }
}
