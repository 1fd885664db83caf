/*
 * Binds a season's episode list to RecyclerView rows and drives what happens when a row is played,
 * downloaded or cast. The first bind after the adapter or a row detaches sets up one rewarded ad
 * network chosen from the settings and preloads an AdMob rewarded ad; adInitialized guards this.
 * Each bind fills the row text, loads its resume state from the local or remote repository and
 * attaches click listeners. The remaining methods show quality, download-option, subscribe and
 * Cast queue dialogs, start the player or a download, and build a History or Download record.
 * Those records are handed to background work tracked by the shared disposables, which are cleared
 * when the adapter leaves its RecyclerView.
 */
package app.vallevo.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import app.ads.EpisodeClickListener2;
import app.ads.StreamOptionClickListener2;
import app.browse.EpisodeObserver;
import app.ads.callbacks.EpisodeClickListener;
import cast.CastQueueManager;
import app.chooser.DownloadOptionClickListener;
import app.ui.click.ClickRouter;
import app.ads2.PlayerConfig;
import app.databinding.SeasonRowBinding;
import app.extractor.DialogBuilder;
import app.downloader.DownloaderProvider;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.AdsHelper;
import app.ui.listeners.BufferUtils;
import app.ui.listeners.ArithmeticUtils;
import app.ui.listeners.EpisodeHelpers;
import app.ui.listeners.MediaHelpers;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.StringUtils;
import app.ui.listeners.UiHelpers;
import timber.log.Timber;
import stream.StreamItem;
import streams.StreamLink;
import app.media.MediaIntentBuilder;
import app.prefs.AppPreferences;
import app.prefs.DownloadLocation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import settings.ActivityContext;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import repository.HistoryRepository;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class SeasonAdapter extends RecyclerView.Adapter {

    /**
     * Static, so one value is shared by every SeasonAdapter instance and outlives any single
     * adapter.
     */
    public static String selectedLink = "";
    public final String mediaTitle;
    public final String seriesName;
    public final String sourceUrl;
    public final String coverUrl;
    public final String seriesSlug;
    public final int seasonNumber;
    public final String accountId;
    /**
     * Same object as repository; both come from the saveEpisodesViewModel constructor argument.
     */
    public final HistoryRepository episodeViewModel;
    /**
     * context and config hold the same Context. Several paths cast it to FragmentActivity or
     * ValleVoActivity, so those paths only work when it is such an activity.
     */
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Source of the runtime settings read here: ad networks, download mode, resume mode and the
     * default image. playInPlayer also writes the header and user agent into it.
     */
    public final ActivityContext settingsProvider;
    // The episode listeners read the settings store under these names too.
    public final ActivityContext activityContext, settingsManager, source;
    public final Context config;
    public final HistoryRepository repository;
    public final AdConfigProvider settingsRepo;
    public final AdPolicy adPolicy;
    public final Media media;
    public final String mediaType;
    public final String episodeKey;
    /**
     * Holds the record built by the most recent playInPlayer call; it is kept on the adapter, not
     * per row.
     */
    public History savedHistory;
    public DialogBuilder playbackHelper;
    /**
     * Must be assigned before the RecyclerView binds. getItemCount treats null as an empty list,
     * while onBindViewHolder indexes the list directly.
     */
    public List<StreamItem> episodes;
    /**
     * Null until an AdMob load succeeds, and null again after a failed one. loadRewardedAd only
     * requests a new ad while it is null.
     */
    public RewardedAd rewardedAd;
    public RewardedVideo appnextAd;
    public boolean loadingAd = false;
    public StartAppAd startAppAd;
    public MaxRewardedAd applovinAd;
    /**
     * Gates the one-time ad setup in onBindViewHolder. Both detach callbacks reset it, so the
     * setup runs again on the next bind.
     */
    public boolean adInitialized = false;
    /**
     * Overwritten by every bind and by startDownload, so it holds whichever record was built last.
     */
    public Download download;
    public CountDownTimer timer;
    /**
     * Shared by the adapter and its holders for background work. On detach it is cleared rather
     * than disposed, so it stays usable afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SeasonAdapter(String mediaTitle, String selectedSeriesName, String mediaSourceUrl, String coverUrl
            , SharedPreferences sharedPreferences,
                         AdConfigProvider intentFactory, ActivityContext myAppClass,
                         HistoryRepository saveEpisodesViewModel, String mediaSourceId, int seasonNumber, AdPolicy adPolicy, Context context
            , String uid, Media media, String type, String key) {

        // Several fields take parameters under other names: seriesName is selectedSeriesName,
        // seriesSlug is mediaSourceId, settingsRepo is intentFactory, settingsProvider is
        // myAppClass, accountId is uid and episodeKey is key.
        this.mediaTitle = mediaTitle;
        this.seriesName = selectedSeriesName;
        this.sourceUrl = mediaSourceUrl;
        this.preferences = sharedPreferences;
        this.settingsRepo = intentFactory;
        this.settingsProvider = myAppClass;
        this.activityContext = this.settingsManager = this.source = myAppClass;
        this.config = context;
        this.repository = saveEpisodesViewModel;
        this.coverUrl = coverUrl;
        this.seriesSlug = mediaSourceId;
        this.seasonNumber = seasonNumber;
        this.adPolicy = adPolicy;
        this.episodeViewModel = saveEpisodesViewModel;
        this.accountId = uid;
        this.context = context;
        this.media = media;
        this.mediaType = type;
        this.episodeKey = key;

    }

    /**
     * Offers a quality choice from one of the episode's two link lists. It uses the downloads list
     * when the separate-download setting is 1, otherwise the videos list. A null or empty list
     * shows the same no-stream message instead of a dialog. Being static with an explicit adapter,
     * it is reachable from RewardedVideoHandler2 through holder.getSeasonAdapter().
     */
    public static void openEpisode(SeasonAdapter adapter, @NonNull StreamItem episode) {
        if (adapter.settingsProvider.getSettings().getSeparateDownload() == 1) {
            if (episode.getDownloads() != null && !episode.getDownloads().isEmpty()) {
                adapter.showQualityDialog(episode, episode.getDownloads());
            } else {
                DialogUtils.showMessage(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
            }
        } else {

            if (episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                adapter.showQualityDialog(episode,episode.getVideos());
            } else {
                DialogUtils.showMessage(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
            }
        }
    }

    /**
     * Asynchronous: the field stays null until the load callback fires, so a call returns before
     * any ad is available. A request still in flight is not tracked, so a second call before the
     * callback starts another load.
     */
    public void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = AdsHelper.createAdRequest();
            RewardedAd.load(context, settingsProvider.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Resetting to null lets the next loadRewardedAd call request a new ad.
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd loadedAd) {
                    rewardedAd = loadedAd;
                }
            });
        }
    }

    /**
     * Builds a dialog for handing qualityUrl to an external download manager. If either of the two
     * checked packages is installed, it shows the open-with row wired to qualityUrl, item and the
     * dialog. Otherwise it shows the install link and its text.
     */
    public final void showDownloadOptionsDialog(StreamItem item, String qualityUrl) {
        Dialog download = new Dialog(context);
        final Window window = download.getWindow();

        final WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                MiscUtils.createDialogWindow(download, 1, R.layout.dialog_download_options, false));
        android.support.v4.media.a_2.e(download, lp);
        lp.gravity = 80;
        lp.width = -1;
        lp.height = -1;

        boolean idm_plus = PlayerUtils.isAppInstalled("idm.internet.download.manager.plus", context.getPackageManager());
        boolean idm = PlayerUtils.isAppInstalled("idm.internet.download.manager", context.getPackageManager());

        LinearLayout openwith1dm = download.findViewById(R.id.with1DM);
        LinearLayout linlatoinstall = download.findViewById(R.id.linktoinstall);
        LinearLayout lintextoinstall = download.findViewById(R.id.installtext);

        // Both flags are already computed, so the non-short-circuit | gives the same result as ||.
        // Either package being present is enough.
        if (idm_plus | idm) {
            openwith1dm.setVisibility(View.VISIBLE);
            openwith1dm.setOnClickListener(new DownloadOptionClickListener(this, qualityUrl, item, download, 4));
        } else {
            linlatoinstall.setVisibility(View.VISIBLE);
            lintextoinstall.setVisibility(View.VISIBLE);
            linlatoinstall.setOnClickListener(new ClickRouter(this, download, 12));
        }

        download.show();
        window.setAttributes(lp);
        UiHelpers.showDialogWithClick(download, 11, download.findViewById(R.id.bt_close), lp);


    }

    /**
     * Opens the add-download dialog unless one is already showing under the add_download_dialog
     * tag, then builds a Download record for the episode. The record is built and handed to
     * background work even when an existing dialog was found.
     */
    public final void startDownload(StreamItem episode, String cookie, StreamLink link) {
        String episodeTitle = StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), seriesName, "E", episode, " : ");

        // context must be a FragmentActivity here, or the cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        AddDownloadDialog dlg = (AddDownloadDialog) fm.findFragmentByTag("add_download_dialog");
        if (dlg == null) {
            AddInitParams initParams = null;
            final Intent intent = ((FragmentActivity) context).getIntent();
            // Params passed in the activity's intent take priority, because every field below is
            // filled only while it is still null.
            if (intent != null) {
                initParams = intent.getParcelableExtra("init_params");
            }
            if (initParams == null) {
                initParams = new AddInitParams();
            }



            // str1 and str1file share the title prefix but differ in the final separator: ' : '
            // for display, '_' for the file name before it is filtered.
            String str1 = StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), seriesName, "E", episode, " : ");
            String str1file = (StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), seriesName, "E", episode, "_"));
            final DownloadLocation downloadLocation = DownloaderProvider.getDownloadLocation(context);

            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);


            // The cookie argument is used as the download URL.
            if (initParams.url == null) {
                initParams.url = cookie;
            }
            if (initParams.fileName == null) {
                // Drops every character outside ASCII letters, digits, underscore and hyphen,
                // including spaces and colons. For example, 'S01 E2_x' becomes 'S01E2_x'.
                str1file = str1file.replaceAll("[^a-zA-Z0-9_-]", "");
                initParams.fileName = str1file;
            }
            if (initParams.type == null) {
                initParams.type = "1";
            }
            // User agent and header come from the chosen link only when it carries a non-empty
            // value; otherwise these params stay null.
            if (!(link.getUserAgent() == null || link.getUserAgent().isEmpty())) {
                if (initParams.userAgent == null) {
                    initParams.userAgent = link.getUserAgent();
                }
            }
            if( !(link.getHeader() == null || link.getHeader().isEmpty()) ) {
                if (initParams.header == null) {
                    initParams.header = link.getHeader();
                }
            }
            if (initParams.mediaId == null) {
                initParams.mediaId = String.valueOf(episode.getId());
            }

            // The display name joins the media name and the episode title, so a media named Show
            // gives 'Show : ' followed by str1.
            if (initParams.mediaName == null) {
                initParams.mediaName = media.getName() + " : " + str1;
            }

            if (initParams.mediaBackdrop == null) {
                initParams.mediaBackdrop = episode.getImage();
            }
            if (initParams.dirPath == null) {
                // The download location is cast to AppPreferences to read the save directory, so
                // the provider must return that type.
                initParams.dirPath = Uri.parse(((AppPreferences) (downloadLocation)).getSaveDownloadsIn());
            }
            if (initParams.retry == null) {
                initParams.retry = MiscUtils
                        .getBooleanPreference(context,
                                R.string.add_download_retry_flag,
                                sp,
                                true);
            }
            if (initParams.replaceFile == null) {
                initParams.replaceFile = MiscUtils
                        .getBooleanPreference(context,
                                R.string.add_download_replace_file_flag,
                                sp,
                                false);
            }
            if (initParams.unmeteredConnectionsOnly == null) {
                initParams.unmeteredConnectionsOnly = MiscUtils
                        .getBooleanPreference(context,
                                R.string.add_download_unmetered_only_flag,
                                sp,
                                false);
            }
            // Falls back to a single piece when the preference has never been stored.
            if (initParams.numPieces == null) {
                initParams.numPieces = sp.getInt(context.getString(
                        R.string.add_download_num_pieces),
                        1);
            }

            // Tagging the dialog lets the findFragmentByTag check above find it on the next call.
            dlg = AddDownloadDialog.newInstance(initParams);
            dlg.show(fm, "add_download_dialog");
        }

        // Built after the dialog step whether or not a new dialog was shown, and stored in the
        // download field.
        download = new Download(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getImage(), episodeTitle, "");
        download.setMediaId(String.valueOf(episode.getId()));
        download.setUserId(String.valueOf(settingsRepo.getUserInfo().getId()));
        download.setTitle(episodeTitle);
        download.setName(episodeTitle);


        download.setPosterPath(episode.getImage());
        download.episodeNumber = episode.getEpisodeNumber();
        download.sourceUrl = sourceUrl;
        download.position = 0;
        download.type = "1";
        download.setMediaTitle(mediaTitle);
        download.episodeId = String.valueOf(episode.getId());
        download.episodeOverview = episode.getOverview();
        download.episodeTmdb = String.valueOf(episode.getId());
        download.seriesTitle = mediaTitle;
        download.seriesSlug = seriesSlug;
        download.setEpisodeName(episode.getName());
        download.seriesName = seriesName;
        download.sourceUrl = sourceUrl;
        download.coverUrl = coverUrl;
        download.setEpisodeKey(episodeKey);
        // seriesName must be a decimal integer string here, or Integer.parseInt throws
        // NumberFormatException and nothing after this line runs.
        download.setSeasonNumber(Integer.parseInt(seriesName));
        download.setExternalId(episode.getExternalId());
        download.setSkipStart(episode.getSkipStart());
        download.setSkipEnd(episode.getSkipEnd());
        download.mediaType = mediaType;

        final CompositeDisposable disposables = this.disposables;
        // The Completable is passed with the io scheduler and the shared disposables, the same
        // pattern playInPlayer uses for its History.
        ArithmeticUtils.writeOutput(Completable.fromAction(new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(this, 13)), Schedulers.io(), disposables);


    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    /**
     * Shows one item per link, in list order, so the index handed to StreamOptionClickListener2 is
     * the position in qualityOptions. With links labelled 480p and 720p, picking the second gives
     * index 1. openEpisode only calls this with a non-empty list.
     */
    @SuppressLint("StaticFieldLeak")
    public final void showQualityDialog(final StreamItem episode, List<StreamLink> qualityOptions) {

        String[] med_q_txt = new String[(qualityOptions.size())];
        for (int pos = 0; pos < qualityOptions.size(); pos++) {
            med_q_txt[pos] = qualityOptions.get(pos).getLabel();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.select_quality);
        alertDialogBuilder.setCancelable(true);
        StreamOptionClickListener2 listener = new StreamOptionClickListener2(this, qualityOptions, episode, 1);
        alertDialogBuilder.setItems(med_q_txt, listener);

        alertDialogBuilder.show();


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows only come from onCreateViewHolder, which always returns an EpisodeViewHolder, so
        // this cast holds.
        final EpisodeViewHolder viewHolder = (EpisodeViewHolder)holder;
        final StreamItem currentEpisode = episodes.get(position);

        // Writes the fallback image into the episode itself, so later binds and the download and
        // history records see it too.
        if (currentEpisode.getImage() == null) {
            currentEpisode.setImage(this.settingsProvider.getSettings().getDefaultEpisodeImage());
        }

        // Runs once per attach cycle: the first matching branch sets up a single rewarded network,
        // then the flag is set. The first three branches compare the settings' default network
        // with string resources; the last three use EpisodeHelpers.matchesId. If none match, only
        // the steps after the chain run.
        if (!adInitialized) {
            if (context.getString(R.string.appnext).equals(this.settingsProvider.getSettings().getDefaultRewardedNetworkAds())) {


                appnextAd = new RewardedVideo(context, this.settingsProvider.getSettings().getAppNextPlacementId());

                appnextAd.loadAd();

            } else if (context.getString(R.string.vungle).equals(this.settingsProvider.getSettings().getDefaultRewardedNetworkAds())) {

                // The load listener is given the holder of the row that triggered the setup.
                Vungle.loadAd(this.settingsProvider.getSettings().getVunglePlacementId(), new VungleLoadListener2(viewHolder));

            } else if (context.getString(R.string.applovin).equals(this.settingsProvider.getSettings().getDefaultRewardedNetworkAds())) {
                // This branch and the Appodeal branch need the context to be a
                // ValleVoActivity, or the cast throws.
                applovinAd = MaxRewardedAd.getInstance(this.settingsProvider.getSettings().getApplovinRewardUnitId(), ((ValleVoActivity) context));

                applovinAd.loadAd();

            } else if (EpisodeHelpers.matchesId(this.settingsProvider, "AppNext")) {
                // Matching AppNext by id only initialises the SDK; unlike the first branch, no ad
                // object is created or loaded.
                Appnext.init(context);
            } else if (EpisodeHelpers.matchesId(this.settingsProvider, "StartApp")) {
                // StartApp only gets its ad object created here; nothing is loaded yet.
                startAppAd = new StartAppAd(context);

            } else if (EpisodeHelpers.matchesId(this.settingsProvider, "Appodeal")) {
                // Appodeal is initialised only when a key is configured.
                if (this.settingsProvider.getSettings().getAppodealKey() != null) {
                    Appodeal.initialize(((ValleVoActivity) context), this.settingsProvider.getSettings().getAppodealKey(),
                            128);
                }

            }

            adInitialized = true;

            // Closes the screen when the stored value still equals the default one
            if (this.preferences.getString(PlayerConfig.getEncodedLabel(), PlayerConfig.getEncodedFlag()).equals(PlayerConfig.getEncodedFlag())) {
                ((ValleVoActivity) context).finish();
            }

            // Requested after the possible finish() call above, which does not stop execution, so
            // the AdMob load still starts when the activity is closing.
            this.loadRewardedAd();
        }

        // Rebuilt on every bind, so the field ends up with the last bound row's record. This title
        // starts with seriesSlug, unlike the one in startDownload.
        download = new Download(String.valueOf(currentEpisode.getId()), String.valueOf(currentEpisode.getId()), currentEpisode.getImage(),
                StringUtils.buildTitle(new StringBuilder().append(seriesSlug).append(" : S0"), seriesName, "E", currentEpisode, " : "), currentEpisode.getLink());
        // The row label is 'Episódio ' plus the number, so episode 3 shows 'Episódio 3'.
        String episodeTitleText = new StringBuilder().append("Episódio ").append(currentEpisode.getEpisodeNumber()).toString();
        viewHolder.binding.episodeNumber.setText(episodeTitleText);
        viewHolder.binding.episodeName.setText(currentEpisode.getName());

        // Resume state comes from one of two places. With the offline setting at 1, it observes
        // local LiveData tied to the activity's lifecycle. Otherwise it fetches from the remote
        // repository on the io thread and delivers the result to EpisodeSubscriber on the main
        // thread.
        if ((this.settingsProvider.getSettings().getResumeOffline()) == 1) {
            episodeViewModel.loadResume(currentEpisode.getId()).observe(((ValleVoActivity) context), new EpisodeObserver(viewHolder, currentEpisode, 1));
        } else {

            HistoryRepository episodeViewModel1 = episodeViewModel;
            String toString1 = String.valueOf(currentEpisode.getId());
            String s = this.settingsProvider.getSettings().apiKey;
            episodeViewModel1.repository.getMovieResumeShow(toString1, s).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeSubscriber(viewHolder, currentEpisode));

        }

        viewHolder.binding.playButton.setOnClickListener(new EpisodeClickListener(viewHolder, currentEpisode, position, 2));

        // Only the icon changes when downloads are disabled; the click listener below is attached
        // in both cases.
        if (this.settingsProvider.getSettings().getEnableDownload() == 0) {
            viewHolder.binding.downloadButton.setImageResource(R.drawable.ic_notavailable);

        }

        viewHolder.binding.downloadButton.setOnClickListener(new DownloadClickListener(viewHolder, currentEpisode, position));

        viewHolder.binding.episodeCard.setOnClickListener(new EpisodeClickListener2(viewHolder, currentEpisode, position, 1));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Inflates without attaching to the parent, because RecyclerView adds the row itself. The
        // type argument is not used because there is one row layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SeasonRowBinding binding = (SeasonRowBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_seasons, parent, false);
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear() disposes pending background work but keeps the container usable if the adapter
        // is attached again.
        disposables.clear();
        adInitialized = false;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Fires whenever any row scrolls off screen, so the ad setup block in onBindViewHolder
        // runs again on the next bind.
        adInitialized = false;

    }

    /**
     * An inner class, so each holder reads the adapter's fields and settings directly.
     * RewardedVideoHandler2, for one, calls showSourceQualityDialog on it.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to, under the names its click handlers read.
        public final SeasonAdapter adapter = SeasonAdapter.this, outer = SeasonAdapter.this, owner = SeasonAdapter.this, parent = SeasonAdapter.this, host = SeasonAdapter.this, this$0 = SeasonAdapter.this;
        public static final int DEFAULT_FLAG = 0;

        public final static int ROW_TYPE = 0;
        public static final int VIEW_TYPE = 0;
        public final SeasonRowBinding binding;

        public EpisodeViewHolder(SeasonRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        // Gives callbacks outside this file access to the owning adapter
        public SeasonAdapter getSeasonAdapter() {
            return SeasonAdapter.this;
        }

        /**
         * Starts the player activity for one chosen link, then records a History entry. The link's
         * header and user agent go into the shared settings only when non-empty, so an empty value
         * leaves whatever an earlier link set.
         */
        public final void playInPlayer(StreamItem streamItem, int index, String episode, StreamLink qualityUrl) {

            String mediaSourceUrl;
            mediaSourceUrl = sourceUrl;

            if (!(qualityUrl.getHeader() == null || qualityUrl.getHeader().isEmpty())) {
                settingsProvider.getSettings().setHeader(qualityUrl.getHeader());

            }
            if (!(qualityUrl.getUserAgent() == null || qualityUrl.getUserAgent().isEmpty())) {
                settingsProvider.getSettings().setUserAgent(qualityUrl.getUserAgent());

            }

            String episodeName = StringUtils.buildTitle(BufferUtils.newBuilderWith("S0"), seriesName, "E", streamItem, " : ");

            final Intent intent = new Intent(context, EasyPlexMainPlayer.class);

            // getVoteAverage must parse as a float. It is evaluated while building this extra, so
            // a null or non-numeric value throws before startActivity and no playback starts.
            intent.putExtra("easyplex_media_key",
                    MediaIntentBuilder.createMedia(
                            mediaTitle,
                            null,
                            null,
                            "1",
                            episodeName,
                            episode,
                            streamItem.getImage(),
                            null,
                            StringUtils.toEpisodeNumber(streamItem),
                            seriesName,
                            String.valueOf(streamItem.getId()),
                            mediaSourceUrl,
                            streamItem.getName(),
                            coverUrl,
                            index,
                            String.valueOf(streamItem.getId()),
                            seasonNumber,
                            qualityUrl.getHostId(),
                            null,
                            episodeKey,
                            accountId,
                            streamItem.getSkipStart(),
                            streamItem.getSkipEnd(),
                            mediaType,
                            seriesSlug,
                            Float.parseFloat(streamItem.getVoteAverage()),
                            qualityUrl.getDrmUuid(),
                            qualityUrl.getDrmLicenceUri(),
                            qualityUrl.getDrm()
                    )
            );

            intent.putExtra("movie", media);

            context.startActivity(intent);

            // Built after startActivity and kept in the adapter's savedHistory field. Its
            // mediaType is fixed to '1' whatever the adapter's mediaType is.
            savedHistory = new History(mediaTitle,
                    mediaTitle,
                    accountId,
                    episodeName,
                    "",
                    "");

            savedHistory.setVoteAverage(Float.parseFloat(streamItem.getVoteAverage()));
            savedHistory.seriesSlug = seriesSlug;

            savedHistory.setUserId(String.valueOf(settingsRepo.getUserInfo().getId()));
            savedHistory.setTitle(episodeName);
            savedHistory.setPosterPath(streamItem.getImage());
            savedHistory.episodeNumber = streamItem.getEpisodeNumber();
            savedHistory.sourceUrl = mediaSourceUrl;
            savedHistory.mediaType = "1";
            savedHistory.setMediaTitle(mediaTitle);
            savedHistory.position = index;
            savedHistory.episodeId = String.valueOf(streamItem.getId());
            // The resume of an episode is kept under its id.
            savedHistory.setMediaId(String.valueOf(streamItem.getId()));
            savedHistory.episodeOverview = streamItem.getOverview();
            savedHistory.episodeTmdb = String.valueOf(streamItem.getId());
            savedHistory.seriesTitle = mediaTitle;
            savedHistory.seriesName = seriesName;
            savedHistory.coverUrl = coverUrl;
            savedHistory.setEpisodeKey(episodeKey);
            savedHistory.seasonId = coverUrl;

            final CompositeDisposable disposables = SeasonAdapter.this.disposables;
            com.google.android.exoplayer2.analytics.b0_2 callback = new com.google.android.exoplayer2.analytics.b0_2(this, 11);
            // Passed with the io scheduler and the shared disposables, like the Download in
            // startDownload, so detaching the adapter clears it with the rest.
            ArithmeticUtils.writeOutput(Completable.fromAction(callback), Schedulers.io(), disposables);

        }

        /**
         * Offers two choices in a dialog. The watch-ads view's listener receives the episode,
         * position, isAds flag and the dialog itself; the go-pro view has its own listener. The
         * layout params are set up the same way as in showDownloadOptionsDialog.
         */
        public final void showSubscribeDialog(StreamItem episode, int position, boolean isAds) {

            Dialog download = new Dialog(context);

            final WindowManager.LayoutParams lp = androidx.appcompat.widget.c_2.b(0,
                    MiscUtils.createDialogWindow(download, 1, R.layout.dialog_subscribe, false));
            android.support.v4.media.a_2.e(download, lp);
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;

            View watch_ads = download.findViewById(R.id.view_watch_ads_to_play);
            watch_ads.setOnClickListener(new RewardedAdClickListener(this, episode, position, isAds, download));

            View go_pro = download.findViewById(R.id.text_view_go_pro);
            go_pro.setOnClickListener(new ActionClickListener4(this, download, 9));

            UiHelpers.showDialogWithClick(download, 4, download.findViewById(R.id.bt_close), lp);


        }

        /**
         * Lists the labels of episode.getVideos() in order, so the chosen index maps back into
         * that list. getVideos() must be non-null here, since it is read without a check.
         */
        @SuppressLint("StaticFieldLeak")
        public final void showSourceQualityDialog(StreamItem episode, int position) {


            CastSession mCastSession = android.support.v4.media.c_2.a(context);
            String[] med_q_txt = new String[(episode.getVideos().size())];
            for (int pos = 0; pos < episode.getVideos().size(); pos++) {
                med_q_txt[pos] = episode.getVideos().get(pos).getLabel();
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            alertDialogBuilder.setTitle(R.string.source_quality);
            alertDialogBuilder.setCancelable(true);
            // The listener receives the Cast session and position alongside the episode.
            StreamDialogClickListener listener = new StreamDialogClickListener(this, episode, mCastSession, position);
            alertDialogBuilder.setItems(med_q_txt, listener);

            alertDialogBuilder.show();

        }

        /**
         * Builds Cast MediaInfo for the stream and offers a queue menu anchored on the row. The
         * episode overview becomes the subtitle, and nothing is shown when the session has no
         * RemoteMediaClient.
         */
        public final void showQueuePopup2(StreamItem streamItem, CastSession castSession, String streamUrl) {

            String subtitle = streamItem.getOverview();
            String episodeCoverPath = streamItem.getImage();
            String contentURL = streamUrl;
            String airdate = subtitle;

            String episodeTitle = StringUtils.buildTitle(new StringBuilder().append(seriesSlug).append(" : S0"), seriesName, "E", streamItem, " : ");
            final MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            movieMetadata.putString(MediaMetadata.KEY_TITLE, episodeTitle);
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, airdate);
            final ArrayList<MediaTrack> tracks = MediaHelpers.addImageToMetadata(movieMetadata, new WebImage(Uri.parse(episodeCoverPath)));
            // Marked as a buffered stream, with the track list returned by
            // MediaHelpers.addImageToMetadata.
            MediaInfo mediaInfo = new MediaInfo.Builder(contentURL)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setMetadata(movieMetadata)
                    .setMediaTracks(tracks)
                    .build();
            final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Checked after MediaInfo is built, so a missing client only leads to the log line and
            // an early return.
            if (remoteMediaClient == null) {
                Timber.tag("TAG").w("showQueuePopup(): null RemoteMediaClient");
                return;
            }
            final CastQueueManager queueManager = CastQueueManager.getInstance(context);

            PopupMenu popup = new PopupMenu(context, binding.popupAnchor);
            MenuInflater inflater = popup.getMenuInflater();
            // A detached queue manager or an empty queue gets the detached menu; otherwise the
            // regular add-to-queue menu is used.
            inflater.inflate((queueManager.detached || queueManager.getCount() == 0)
                    ? R.menu.detached_popup_add_to_queue
                    : R.menu.popup_add_to_queue, popup.getMenu());
            popup.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.y_2(this, mediaInfo, remoteMediaClient, streamItem));
            popup.show();
        }

    }
}
