/*
 * Runs the main video screen. It picks a stream for a movie, a series episode or an anime episode,
 * gives it to AdPlaybackController and the ExoPlayer player, restores the saved position, loads a
 * subtitle, and records watch history and resume points. Most playback goes through startPlayback:
 * it stops the player, prepares the new MediaSource, fires PlayerEvent.INITIALIZE, then starts the
 * resume lookup, loadSubtitles and saveHistory. startSimplePlayback swaps a source without those
 * extra steps. All shared state sits in the presenter, cast to CastMediaProvider, whose media type
 * string ("0", "1", "anime" or "streaming") decides nearly every branch. Both start methods reach
 * the player through playerManager.host, which onPlayerBound sets to positionTracker.
 */
package com.fenlanex.ui.player.activities;

import app.ads.callbacks.AdController;
import app.ads.callbacks.AppConfigHolder;
import app.ads.callbacks.EpisodeAdapter;
import app.ads.callbacks.InterstitialAdAdapter;
import app.ads.callbacks.InterstitialAds;
import app.ads.callbacks.InterstitialMediaAdapter;
import app.ads.callbacks.ItemListAdapter;
import app.ads.callbacks.LinkAdapter;
import app.ads.callbacks.LiveTvAdapter;
import app.ads.callbacks.LinkAdapter;
import app.ads.callbacks.MediaListAdapter;
import adsources.AdSourceFactory;
import adsources.WebViewController;
import adstates.ImaAdState;
import adstates.WebAdState;
import app.clicks.MiscUtils;
import callbacks.MovieHistoryAction;
import callbacks.SeriesHistoryAction;
import ads.callbacks.DialogClickListener;
import io.reactivex.Completable;
import contracts.ControllerListener;
import contracts.PlayerContract;
import controllerviews.FadeOutListener;
import databindings.PlayerActivityBinding;
import app.databinding.PlayerControlsBaseBinding;
import delayedtasks.SubtitleTask;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import episodes.Episode;
import episodes.EpisodeStream;
import eventsources.EventSource;
import app.extractor.DialogBuilder;
import quality.QualityOption;
import formatters.EpisodeFormatter;
import formatters.SubtitleListTask;
import app.ui.listeners.ArithmeticUtils;
import app.ui.listeners.BufferUtils;
import app.ui.listeners.DialogHelpers;
import app.ui.listeners.EpisodeHelpers;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.MiscHelpers;
import app.ui.listeners.ProtoStringUtils;
import app.ui.listeners.StringUtils;
import helpers.UnlockClickListener;
import app.home.model.HomeData;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.media.MediaIntentBuilder;
import app.fragment.ScreenObserver;
import playback.PlaybackEventRouter;
import playback.PositionTracker;
import app.ads2.AdPlaybackController;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;
import playlist.Playlist;
import playerlisteners.EpisodeHistoryAction;
import playerlisteners.LanguagePredicate;
import app.player.listeners.PlayerObserver;
import playerlisteners.QualityClickListener;
import app.player.listeners.ResumeSeekObserver;
import playerlisteners.SeasonOptionsHolder;
import app.player.listeners.StreamLinkClickListener;
import app.ui.listeners.ServerActionClickListener;
import app.player.listeners.StringMatchPredicate;
import player.CastMediaProvider;
import posttasks.OpenSubtitleTask;
import repositories.AuthRepository;
import repository.MediaRepository;
import resumetasks.ResumeSaveTask;
import androidx.paging.PagedList;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import streams.MediaStream;
import subtitlecallbacks.SubtitleUnzipCallback;
import data.subtitles.ServerEntry;
import subtitles.OpenSubtitle;
import trackers.MediaLoader;
import trackers.MediaTracker;
import trackselection.PlayerFlags;
import trackselection.TrackApplyListener;
import trackselection.TrackMenuAction;
import trackselection.TrackMenuHelper;
import trackselection.TrackSelectionDialog;
import unlock.PremiumUnlocker;
import app.util.AppConstants;
import app.util.DialogUtils;
import app.util.PlayerUtils;
import utilities.ZipDownloadTask;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.a0_2;
import com.google.android.exoplayer2.analytics.e0_2;
import com.google.android.exoplayer2.analytics.f0_2;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlanex.EasyPlexApp;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.player.views.UIControllerView;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * Implements PlayerContract and AppConfigHolder so that onPlayerBound can hand this activity to
 * PlaybackEventRouter as both playerContract and configHolder. It is also the OnDismissListener
 * that showTrackSelection installs on its TrackSelectionDialog.
 */
public class EasyPlexMainPlayer extends EasyPlexPlayerActivity implements PlayerContract, AppConfigHolder,
        DialogInterface.OnDismissListener {
    /**
     * Assigned 0 in the static block below rather than at its declaration, so under Java's rules
     * it is a blank final and not a compile-time constant.
     */
    public static final int DEFAULT_STATE;
    public MaxInterstitialAd maxInterstitialAd;
    public LiveTvAdapter liveTvAdapter;
    public ItemListAdapter itemListAdapter;
    /**
     * Cancelled and set to null at the end of both route methods, whichever branch they took, and
     * again in onBackPressed.
     */
    public CountDownTimer countDownTimer;
    public LinkAdapter linkAdapter;
    /**
     * The last entry a play method or subtitle reload built. playAnimeEpisode, playTvEpisode,
     * playMedia and the plain-subtitle branches of loadSubtitles overwrite it before starting it,
     * so it always refers to the most recent request.
     */
    public MediaIntentBuilder currentMedia;
    public MediaListAdapter mediaListAdapter;
    /**
     * Written by playMedia, which walks the whole genre list and overwrites this field on each
     * step, so it ends with the last genre's name. A list of Action then Drama leaves Drama; an
     * empty list leaves the earlier value in place.
     */
    public String genre;
    public InterstitialAdAdapter interstitialAdAdapter;
    public StartAppAd startAppAd;
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetDialog bottomSheetDialog;
    public InterstitialAd interstitialAd;
    /**
     * The most recent History record built by loadHistory, saveHistory or playTvEpisode. Each of
     * them fills a fresh instance before handing its write to Schedulers.io(), because the write
     * actions are constructed with only this activity and read the record from here.
     */
    public History history;
    /**
     * Holds the DialogBuilder that the play methods create for a stream whose getSupportedHosts is
     * 1. A new instance is made for each such episode, and onBackPressed sets the field to null.
     */
    public DialogBuilder subtitleFetcher;
    /**
     * The Resume that savePlaybackPosition builds for a local save. The local save actions are
     * constructed with only this activity, so the record has to sit in a field where they can read
     * it.
     */
    public Resume resume;
    public AdPlaybackController playerManager;
    /**
     * The from_download intent extra, read in onCreate. savePlaybackPosition also writes history
     * when this value is non-empty and not yes; a null value skips that step.
     */
    public String fromDownload;
    public PositionTracker positionTracker;
    public AdSourceFactory adSourceFactory;
    public WebViewController webViewController;
    public MediaTracker mediaTracker;
    public MediaLoader mediaLoader;
    public EventSource eventSource;
    public PlaybackEventRouter eventRouter;
    public ControllerListener controllerListener;
    public TrackMenuHelper trackMenuHelper;
    public PremiumUnlocker premiumUnlocker;
    public SharedPreferences.Editor prefsEditor;
    public CastMediaProvider castMediaProvider;
    public MediaRepository repository;
    public AuthRepository authRepository;
    public EpisodeAdapter episodeAdapter;
    /** The adapter of the episode row that the page observer (LiveDataObserver kind 7) fills. */
    public EpisodeAdapter trackSelectorHolder;
    public InterstitialAds interstitialAds;
    public InterstitialMediaAdapter interstitialMediaAdapter;
    /** The titles of the playing title's genre (media_recycler_view), six a page. */
    public InterstitialMediaAdapter mediaAdapter;
    public String streamUrl;
    public AdController adController;
    public boolean loading = false;
    /**
     * Collects the subscriptions of the resume lookups and subtitle searches, and is passed to
     * writeOutput with each history or local resume write. onBackPressed clears it, which disposes
     * every subscription still held.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in createControllerView: true whenever layoutMode is anything but "1". onCreate derives
     * castVisibleState from its value at that moment.
     */
    public boolean isTablet = false;
    public int retryCount = 0;
    /**
     * Points at this activity so the subtitle callbacks can reach hideSubtitleProgress through it.
     * onBackPressed sets it to null.
     */
    public AppConfigHolder listener = this;
    /**
     * The genre id that drives the switchMap set up in createMediaLists. Each new value makes the
     * loader factory build a fresh source for the list observer.
     */
    public final MutableLiveData<String> mediaLiveData = new MutableLiveData<>();
    /**
     * Paging setup with six items per page, six prefetched, a first load of six and placeholders
     * on. Integer.MAX_VALUE is the paging library's value for no size limit, so pages are never
     * dropped.
     */
    public final PagedList.Config bufferLoadControl = new PagedList.Config.Builder().setPageSize(6).setPrefetchDistance(6).setEnablePlaceholders(true).setInitialLoadSizeHint(6).setMaxSize(Integer.MAX_VALUE).build();
    /**
     * Same shape as the config above but with four per page, four prefetched and a first load of
     * four.
     */
    public final PagedList.Config minBufferControl = new PagedList.Config.Builder().setPageSize(4).setPrefetchDistance(4).setEnablePlaceholders(true).setInitialLoadSizeHint(4).setMaxSize(Integer.MAX_VALUE).build();

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Decides how the episode at index may play. The first matching case wins: premium 1 with
     * getCount 1 releases premiumUnlocker and plays; unlockWithAds 1 with premium other than 1 and
     * getCount 0 shows the unlock dialog; premium 0 plays when unlockWithAds is 0 or getCount is
     * 1; anything else shows the premium dialog. For example, premium 0, unlockWithAds 1 and
     * getCount 0 reaches the unlock dialog, while premium 1 with getCount 0 misses every case and
     * ends at the premium dialog.
     */
    public static void routeEpisode(EasyPlexMainPlayer player, HomeData homeData, int index) {
        // Both conditions read the same episode. A null or empty video list goes straight to the
        // no-stream dialog, since the play methods always take getVideos().get(0).
        if (((Episode) homeData.getEpisodes().get(index)).getVideos() != null
                && !((Episode) homeData.getEpisodes().get(index)).getVideos().isEmpty()) {
            if (((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 1
                    && EpisodeHelpers.getCount(player.authManager) == 1) {
                player.premiumUnlocker.release();
                player.playTvEpisode(homeData, index);
            } else if (player.settingsManager.getSettings().getUnlockWithAds() == 1
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() != 1
                    && EpisodeHelpers.getCount(player.authManager) == 0) {
                player.showUnlockDialog(homeData, index);
            } else if (player.settingsManager.getSettings().getUnlockWithAds() == 0
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 0) {
                player.playTvEpisode(homeData, index);
            } else if (EpisodeHelpers.getCount(player.authManager) == 1
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 0) {
                player.playTvEpisode(homeData, index);
            } else if (!player.isFinishing()) {
                DialogUtils.showPremiumDialog(player);
            }
        } else if (!player.isFinishing()) {
            DialogUtils.showNoStreamDialog(player);
        }
        // Runs after every outcome, the dialog ones included, so no countdown outlives a route
        // decision.
        CountDownTimer countDownTimer = player.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            player.countDownTimer = null;
        }
    }

    /**
     * Same decision table as routeEpisode, but it plays through playAnimeEpisode. As there, a
     * countdown still running (a second end of the same episode starts one) is cancelled.
     */
    public static void routeAnimeEpisode(EasyPlexMainPlayer player, HomeData homeData, int index) {
        if (((Episode) homeData.getEpisodes().get(index)).getVideos() != null
                && !((Episode) homeData.getEpisodes().get(index)).getVideos().isEmpty()) {
            if (((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 1
                    && EpisodeHelpers.getCount(player.authManager) == 1) {
                // Only this case releases premiumUnlocker, and the release happens before the
                // episode starts. The other playing cases leave the unlocker as it is.
                player.premiumUnlocker.release();
                player.playAnimeEpisode(homeData, index);
            } else if (player.settingsManager.getSettings().getUnlockWithAds() == 1
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() != 1
                    && EpisodeHelpers.getCount(player.authManager) == 0) {
                player.showUnlockDialog(homeData, index);
            } else if (player.settingsManager.getSettings().getUnlockWithAds() == 0
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 0) {
                player.playAnimeEpisode(homeData, index);
            } else if (EpisodeHelpers.getCount(player.authManager) == 1
                    && ((CastMediaProvider) player.getPresenter()).getPremium().intValue() == 0) {
                player.playAnimeEpisode(homeData, index);
            } else if (!player.isFinishing()) {
                DialogUtils.showPremiumDialog(player);
            }
        } else if (!player.isFinishing()) {
            DialogUtils.showNoStreamDialog(player);
        }
        if (player.countDownTimer != null) {
            player.countDownTimer.cancel();
            player.countDownTimer = null;
        }
    }

    /**
     * Lists every stream of the media as server, a dash and language; a stream on Server2 in
     * English reads Server2 - English. The tapped index goes to QualityClickListener. First it
     * clears loading, saves the current position and queues a history write for the presenter's
     * current media, so switching streams keeps both records.
     */
    public static void showQualityDialog(EasyPlexMainPlayer player, Media media) {
        player.loading = false;
        player.savePlaybackPosition();
        player.loadHistory();
        if (player.binding.commentsLayout.getVisibility() == View.VISIBLE) {
            player.binding.commentsLayout.setVisibility(View.GONE);
        }
        // The array size and the loop both follow media.getVideos(), so an empty list gives a
        // chooser with a title and no rows.
        String[] qualities = new String[media.getVideos().size()];
        for (int i = 0; i < media.getVideos().size(); i++) {
            qualities[i] = ((MediaStream) media.getVideos().get(i)).getServer() + " - "
                    + ((MediaStream) media.getVideos().get(i)).getLang();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(player.getString(R.string.select_qualities));
        builder.setCancelable(true);
        QualityClickListener qualityClickListener = new QualityClickListener(player, media, 0);
        builder.setItems(qualities, qualityClickListener);
        builder.show();
    }

    /**
     * Builds the ExoPlayer source for an entry without touching the player. onAttachPlayer uses it
     * for initialMedia before onPlayerBound hands that entry to the controller.
     */
    public void attachSource(MediaIntentBuilder source) {
        source.mediaSource = buildMediaSource(source);
    }

    @SuppressLint("StaticFieldLeak")
    public final void playAnimeEpisode(HomeData episodes, int ssnNum) {
        // Runs before any new source reaches the player, so the position it stores belongs to the
        // item being left.
        savePlaybackPosition();
        if (binding.commentsLayout.getVisibility() == View.VISIBLE) {
            binding.commentsLayout.setVisibility(View.GONE);
        }
        // The episode's still image path. It is passed where playTvEpisode passes getStillPath,
        // both to the built entry and to SeasonOptionsHolder.
        String title = ((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath();
        String serv = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getServer();
        // The label is S0, the presenter's season number, E, the episode number, a colon and the
        // episode name. Season 2, episode 5 and name Pilot give S02E5 : Pilot. Season 12 gives
        // S012E5 : Pilot, because the leading zero is always written.
        String epdesc = BufferUtils.newBuilder("S0").append(((CastMediaProvider) getPresenter()).getSeasonNumber())
                .append("E").append(((Episode) episodes.getEpisodes().get(ssnNum)).getEpisodeNumber()).append(" : ")
                .append(((Episode) episodes.getEpisodes().get(ssnNum)).getName()).toString();
        String link = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getLink();
        int hls = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getHls();
        Integer epnum = StringUtils.episodeNumberOf((Episode) episodes.getEpisodes().get(ssnNum));
        int ssn = ((Episode) episodes.getEpisodes().get(ssnNum)).getSeasonNumber();
        int finalEp = ((Episode) episodes.getEpisodes().get(ssnNum)).getFinalEpisode();
        int drm = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getDrm();
        String drmUuid = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getDrmUuid();
        String drmLicense = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0))
                .getDrmLicense();
        // With 1, the link is not played directly. It goes to DialogBuilder.fetch, and playback
        // starts only from the callback set below.
        if (((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getSupportedHosts() == 1) {
            subtitleFetcher = new DialogBuilder(this);
            // configString is a static field on DialogBuilder and is rewritten only when an API
            // key exists and isRestricted is false; otherwise the value from an earlier call stays
            // in place. token is rewritten on every call.
            if (this.settingsManager.getSettings().getApiKey() != null && !MiscHelpers.isRestricted(this.settingsManager)) {
                DialogBuilder.configString = ProtoStringUtils.getConfigString(this.settingsManager, subtitleFetcher);
            }
            DialogBuilder.token = AppConstants.EXTRACTOR_KEY;
            DialogBuilder dialogBuilder = subtitleFetcher;
            dialogBuilder.callback = new DialogBuilder.QualityCallback() {
                @Override
                public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean multipleQualities) {
                    // Multiple qualities with a list open a chooser. Its SeasonOptionsHolder
                    // receives every episode field needed to build the entry for the option the
                    // user picks. A null list only shows a toast.
                    if (multipleQualities) {
                        if (qualityOptions != null) {
                            CharSequence[] charSequences = new CharSequence[qualityOptions.size()];
                            for (int i = 0; i < qualityOptions.size(); i++) {
                                charSequences[i] = qualityOptions.get(i).label;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(EasyPlexMainPlayer.this,
                                    R.style.MyAlertDialogTheme);
                            builder.setTitle(EasyPlexMainPlayer.this.getString(R.string.select_qualities));
                            builder.setCancelable(true);
                            SeasonOptionsHolder seasonOptionsHolder = new SeasonOptionsHolder(EasyPlexMainPlayer.this, serv, "anime",
                                    epdesc, qualityOptions, title, epnum, episodes, ssnNum, hls, ssn, finalEp, drmUuid,
                                    drmLicense, drm);
                            builder.setItems(charSequences, seasonOptionsHolder);
                            builder.show();
                        } else {
                            Toast.makeText(EasyPlexMainPlayer.this, "NULL", 0).show();
                        }
                    } else {
                        // A single quality plays the url of option 0, so the list must hold at
                        // least one entry in this case. The entry is built from the presenter and
                        // episode fields, the same way as the direct path below.
                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                        player.currentMedia = MediaIntentBuilder.build(
                                ((CastMediaProvider) player.getPresenter()).getMediaId(), null, serv, "anime", epdesc,
                                qualityOptions.get(0).url, title, null, epnum,
                                ((CastMediaProvider) player.getPresenter()).getSeasonId(),
                                String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()), null,
                                ((Episode) episodes.getEpisodes().get(ssnNum)).getName(),
                                ((CastMediaProvider) player.getPresenter()).getSeasonNumber(), ssnNum,
                                String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()),
                                ((CastMediaProvider) player.getPresenter()).getPremium(), hls, null,
                                ((CastMediaProvider) player.getPresenter()).getImdbId(),
                                ((CastMediaProvider) player.getPresenter()).getPosterPath(), ssn, finalEp,
                                ((CastMediaProvider) player.getPresenter()).getMediaGenre(),
                                ((CastMediaProvider) player.getPresenter()).getSerieName(),
                                Float.parseFloat(((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage()),
                                drmUuid, drmLicense, drm);
                        player.startPlayback(player.currentMedia);
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", 0).show();
                }
            };
            // The callback is assigned before fetch starts, so it is in place whenever fetch
            // delivers its results.
            dialogBuilder.fetch(link);
        } else {
            // Direct path: the link plays as it is. currentMedia is assigned inside the call, so
            // startPlayback and any later subtitle reload see the same entry.
            startPlayback(currentMedia = MediaIntentBuilder.build(((CastMediaProvider) getPresenter()).getMediaId(), null,
                    serv, "anime", epdesc, link, title, null, epnum, ((CastMediaProvider) getPresenter()).getSeasonId(),
                    String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()), null,
                    ((Episode) episodes.getEpisodes().get(ssnNum)).getName(),
                    ((CastMediaProvider) getPresenter()).getSeasonNumber(), ssnNum,
                    String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()),
                    ((CastMediaProvider) getPresenter()).getPremium(), hls, null,
                    ((CastMediaProvider) getPresenter()).getImdbId(), ((CastMediaProvider) getPresenter()).getPosterPath(),
                    ssn, finalEp, ((CastMediaProvider) getPresenter()).getMediaGenre(),
                    ((CastMediaProvider) getPresenter()).getSerieName(),
                    Float.parseFloat(((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage()), drmUuid, drmLicense,
                    drm));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void playTvEpisode(HomeData episodes, int ssnNum) {
        savePlaybackPosition();
        if (binding.commentsLayout.getVisibility() == View.VISIBLE) {
            binding.commentsLayout.setVisibility(View.GONE);
        }
        // The settings' image base url is set on the episode only when the episode has a non-empty
        // still path.
        if (((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath() != null
                && !((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath().isEmpty()) {
            ((Episode) episodes.getEpisodes().get(ssnNum)).setImageBaseUrl(settingsManager.getSettings().getImageBaseUrl());
        }
        // An episode with a null vote average and an empty air date gets the string 0, so the
        // Float.parseFloat calls below read 0.0. A null vote with a non-empty air date is left as
        // it is.
        if (((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage() == null
                && ((Episode) episodes.getEpisodes().get(ssnNum)).getAirDate().isEmpty()) {
            ((Episode) episodes.getEpisodes().get(ssnNum)).setVoteAverage(String.valueOf(0));
        }
        // The overview travels as the comment slot of the built entry and as episodeDetail of the
        // History record.
        String comment = ((Episode) episodes.getEpisodes().get(ssnNum)).getOverview();
        String serv = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getServer();
        String epdesc = BufferUtils.newBuilder("S0").append(((CastMediaProvider) getPresenter()).getSeasonNumber())
                .append("E").append(((Episode) episodes.getEpisodes().get(ssnNum)).getEpisodeNumber()).append(" : ")
                .append(((Episode) episodes.getEpisodes().get(ssnNum)).getName()).toString();
        String link = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getLink();
        String epId = String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId());
        int hls = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getHls();
        Integer epnum = StringUtils.episodeNumberOf((Episode) episodes.getEpisodes().get(ssnNum));
        int ssn = ((Episode) episodes.getEpisodes().get(ssnNum)).getSeasonNumber();
        int finalEp = ((Episode) episodes.getEpisodes().get(ssnNum)).getFinalEpisode();
        int drm = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getDrm();
        String drmUuid = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getDrmUuid();
        String drmLicense = ((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0))
                .getDrmLicense();
        if (((EpisodeStream) ((Episode) episodes.getEpisodes().get(ssnNum)).getVideos().get(0)).getSupportedHosts() == 1) {
            subtitleFetcher = new DialogBuilder(this);
            if (settingsManager.getSettings().getApiKey() != null && !MiscHelpers.isRestricted(settingsManager)) {
                DialogBuilder.configString = ProtoStringUtils.getConfigString(settingsManager, subtitleFetcher);
            }
            DialogBuilder.token = AppConstants.EXTRACTOR_KEY;
            DialogBuilder dialogBuilder = subtitleFetcher;
            dialogBuilder.callback = new DialogBuilder.QualityCallback() {
                @Override
                public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean multipleQualities) {
                    if (multipleQualities) {
                        if (qualityOptions != null) {
                            CharSequence[] charSequences = new CharSequence[qualityOptions.size()];
                            for (int i = 0; i < qualityOptions.size(); i++) {
                                charSequences[i] = qualityOptions.get(i).label;
                            }
                            // Unlike the anime path, the chooser is skipped while the activity is
                            // finishing. Its listener is a StreamLinkClickListener on
                            // EasyPlexMainPlayer$StreamLinksCallback rather than
                            // SeasonOptionsHolder.
                            if (!EasyPlexMainPlayer.this.isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(EasyPlexMainPlayer.this,
                                        R.style.MyAlertDialogTheme);
                                builder.setTitle(EasyPlexMainPlayer.this.getString(R.string.select_qualities));
                                builder.setCancelable(true);
                                StreamLinkClickListener serverActionClickListener = new StreamLinkClickListener(new EasyPlexMainPlayer$StreamLinksCallback(EasyPlexMainPlayer.this),
                                        serv, "1", epdesc, qualityOptions, episodes, ssnNum, comment, hls, ssn, finalEp,
                                        drmUuid, drmLicense, drm);
                                builder.setItems(charSequences, serverActionClickListener);
                                builder.show();
                            }
                        } else {
                            Toast.makeText(EasyPlexMainPlayer.this, "NULL", 0).show();
                        }
                    } else {
                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                        // Single quality: option 0 plays as media type 1 with the episode's
                        // overview in the comment slot.
                        player.currentMedia = MediaIntentBuilder.build(
                                ((CastMediaProvider) player.getPresenter()).getMediaId(), null, serv, "1", epdesc,
                                qualityOptions.get(0).url, ((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath(),
                                null, ((Episode) episodes.getEpisodes().get(ssnNum)).getId(),
                                ((CastMediaProvider) player.getPresenter()).getSeasonId(),
                                String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()), comment,
                                ((Episode) episodes.getEpisodes().get(ssnNum)).getName(),
                                ((CastMediaProvider) player.getPresenter()).getSeasonNumber(), ssnNum,
                                String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()),
                                ((CastMediaProvider) player.getPresenter()).getPremium(), hls, null,
                                ((CastMediaProvider) player.getPresenter()).getImdbId(),
                                ((CastMediaProvider) player.getPresenter()).getPosterPath(), ssn, finalEp,
                                ((CastMediaProvider) player.getPresenter()).getMediaGenre(),
                                ((CastMediaProvider) player.getPresenter()).getSerieName(),
                                Float.parseFloat(((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage()),
                                drmUuid, drmLicense, drm);
                        player.startPlayback(player.currentMedia);
                    }
                }

                @Override
                public void onError() {
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", 0).show();
                }
            };
            dialogBuilder.fetch(link);
        } else {
            // Direct path: starts the link first, then builds a History record from the episode
            // and presenter fields and queues its write.
            startPlayback(currentMedia = MediaIntentBuilder.build(((CastMediaProvider) getPresenter()).getMediaId(), null,
                    serv, "1", epdesc, link, ((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath(), null, epnum,
                    ((CastMediaProvider) getPresenter()).getSeasonId(),
                    String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()), comment,
                    ((Episode) episodes.getEpisodes().get(ssnNum)).getName(),
                    ((CastMediaProvider) getPresenter()).getSeasonNumber(), ssnNum,
                    String.valueOf(((Episode) episodes.getEpisodes().get(ssnNum)).getId()),
                    ((CastMediaProvider) getPresenter()).getPremium(), hls, null,
                    ((CastMediaProvider) getPresenter()).getImdbId(), ((CastMediaProvider) getPresenter()).getPosterPath(),
                    ssn, finalEp, ((CastMediaProvider) getPresenter()).getMediaGenre(),
                    ((CastMediaProvider) getPresenter()).getSerieName(),
                    Float.parseFloat(((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage()), drmUuid, drmLicense,
                    drm));
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    ((CastMediaProvider) getPresenter()).getMediaId(),
                    ((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath(), epdesc, "", ""))
                    .setVoteAverage(Float.parseFloat(((Episode) episodes.getEpisodes().get(ssnNum)).getVoteAverage()));
            // The constructor receives the media id twice and the still path as image. The fields
            // below add the series and episode details; position takes ssnNum, the list index, and
            // episodeId and episodeTmdb both take the episode id.
            history.serieName = ((CastMediaProvider) getPresenter()).getSerieName();
            history.setPosterPath(((CastMediaProvider) getPresenter()).getPosterPath());
            history.setTitle(epdesc);
            history.setBackdropPath(((Episode) episodes.getEpisodes().get(ssnNum)).getStillPath());
            history.episodeNumber = String.valueOf(epnum);
            history.episodeDetail = comment;
            history.mediaType = "1";
            history.setTmdbId(((CastMediaProvider) getPresenter()).getMediaId());
            history.position = ssnNum;
            history.episodeId = epId;
            history.episodeName = ((Episode) episodes.getEpisodes().get(ssnNum)).getName();
            history.episodeTmdb = epId;
            history.serieId = ((CastMediaProvider) getPresenter()).getMediaId();
            history.serieTmdb = ((CastMediaProvider) getPresenter()).getSeasonTmdb();
            history.seasonDetail = ((CastMediaProvider) getPresenter()).getSeasonNumber();
            history.setImdbExternalId(((CastMediaProvider) getPresenter()).getImdbId());
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            // The action receives only this activity, so every history field is set before the
            // hand-off to Schedulers.io().
            ArithmeticUtils.writeOutput(Completable.fromAction(new EpisodeHistoryAction(this, 1)), Schedulers.io(),
                    disposables);
        }
    }

    /**
     * Builds a History record from the presenter for its media type and hands the write to
     * Schedulers.io(). Types other than "0", "1" and "anime", streaming among them, write nothing.
     * Movies carry the poster path and imdb id; series and anime also carry the episode, season
     * and series fields.
     */
    public void loadHistory() {
        String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
        if ("0".equals(mediaType)) {
            History movieHistory = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    ((CastMediaProvider) getPresenter()).getMediaId(), ((CastMediaProvider) getPresenter()).getPosterPath(),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getVideoUrl());
            // The field is assigned before the remaining setters run. The write action reads the
            // same object, so it sees every value set here.
            history = movieHistory;
            movieHistory.mediaType = "0";
            movieHistory.setPosterPath(((CastMediaProvider) getPresenter()).getPosterPath());
            history.externalId = ((CastMediaProvider) getPresenter()).getImdbId();
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            ArithmeticUtils.writeOutput(Completable.fromAction(new h_2(this, 18)), Schedulers.io(), disposables);
        } else if ("1".equals(mediaType)) {
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getEpisodeTmdb()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl())))
                    .episodeNumber = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            // episodePositionState fills the same MediaIntentBuilder slot where the play methods
            // pass ssnNum, the episode's index in the list.
            history.position = ((CastMediaProvider) getPresenter()).episodePositionState.get();
            history.mediaType = "1";
            history.setPosterPath(((CastMediaProvider) getPresenter()).getPosterPath());
            history.episodeId = ((CastMediaProvider) getPresenter()).getEpisodeId();
            // The resume of an episode is kept under its tmdb id.
            history.mediaId = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.seasonId = ((CastMediaProvider) getPresenter()).getSeasonId();
            history.episodeName = ((CastMediaProvider) getPresenter()).getEpisodeName();
            history.episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.serieId = ((CastMediaProvider) getPresenter()).getMediaId();
            history.serieTmdb = ((CastMediaProvider) getPresenter()).getSerieTmdb();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getSeasonNumber();
            history.seasonDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.setImdbExternalId(((CastMediaProvider) getPresenter()).getImdbId());
            history.serieName = ((CastMediaProvider) getPresenter()).getSerieName();
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            ArithmeticUtils.writeOutput(Completable.fromAction(new SeriesHistoryAction(this, 8)), Schedulers.io(),
                    disposables);
        } else if ("anime".equals(mediaType)) {
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getEpisodeTmdb()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl())))
                    .episodeNumber = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.position = ((CastMediaProvider) getPresenter()).episodePositionState.get();
            history.mediaType = "anime";
            history.setPosterPath(((CastMediaProvider) getPresenter()).getPosterPath());
            // For anime the episode id is the episode number turned into a string; the series
            // branch uses getEpisodeId.
            history.episodeId = String.valueOf(((CastMediaProvider) getPresenter()).getEpisodeNumber());
            history.mediaId = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.seasonId = ((CastMediaProvider) getPresenter()).getSeasonId();
            history.episodeName = ((CastMediaProvider) getPresenter()).getEpisodeName();
            history.episodeTmdb = String.valueOf(((CastMediaProvider) getPresenter()).getEpisodeTmdb());
            history.serieId = ((CastMediaProvider) getPresenter()).getMediaId();
            history.serieTmdb = ((CastMediaProvider) getPresenter()).getSerieTmdb();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getSeasonNumber();
            history.serieName = ((CastMediaProvider) getPresenter()).getSerieName();
            history.seasonDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.setImdbExternalId(((CastMediaProvider) getPresenter()).getImdbId());
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            ArithmeticUtils.writeOutput(Completable.fromAction(new EpisodeHistoryAction(this, 0)), Schedulers.io(),
                    disposables);
        }
    }

    /**
     * Seeks the content to its saved position. While the pre-roll ad plays, the content waits behind
     * it, so the position is kept for when the ad ends (WebAdState.contentStart).
     */
    public void seekContent(long position) {
        if (playerManager.state instanceof WebAdState) {
            ((WebAdState) playerManager.state).contentStart = position;
        } else {
            player.seekTo(position);
        }
    }

    /**
     * Restores the resume point of an anime episode, keyed by its episode tmdb. With resumeLocal
     * 1, the local record is observed through ResumeSeekObserver. Otherwise the server record is
     * fetched with the api token on Schedulers.io() and applied on the main thread.
     */
    public final void seekToSavedPosition() {
        if (settingsManager.getSettings().getResumeLocal() == 1) {
            // Integer.parseInt throws on a non-numeric episode tmdb, so the local path needs a
            // numeric id.
            repository.getResumeByTmdb(Integer.parseInt(((CastMediaProvider) getPresenter()).getEpisodeTmdb()))
                    .observe(this, new ResumeSeekObserver(this, 1));
        } else {
            repository.getResume(((CastMediaProvider) getPresenter()).getEpisodeTmdb(),
                    settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public void onError(@NotNull Throwable throwable) {
                    // The response can arrive after the player field has become null; nothing is
                    // sought then.
                    if (player == null) return;
                    EasyPlexMainPlayer.this.player.seekTo(0L);
                }

                @Override
                public void onNext(@NotNull Object data) {
                    if (player == null) return;
                    Resume resumeData = (Resume) data;
                    // The record applies only when its tmdb equals this episode tmdb and its
                    // device id equals this device's. Any other record, or one with a null tmdb,
                    // restarts at 0.
                    if (resumeData.getTmdb() != null
                            && resumeData.getTmdb().equals(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                            .getEpisodeTmdb())
                            && PlayerUtils.getDeviceId(EasyPlexMainPlayer.this).equals(resumeData.getDeviceId())) {
                        // A saved position equal to the whole duration restarts at 0. With
                        // duration 1500000, a saved 1500000 restarts, while a saved 600000 goes to
                        // seekContent(600000), which holds the value while a web ad plays.
                        if (resumeData.getResumePosition().intValue() == EasyPlexMainPlayer.this.player.getDuration()) {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        } else {
                            EasyPlexMainPlayer.this.seekContent(resumeData.getResumePosition().intValue());
                        }
                    } else {
                        EasyPlexMainPlayer.this.player.seekTo(0L);
                    }
                }

                @Override
                public void onSubscribe(@NotNull Disposable handle) {
                    // Kept in disposables so that the clear in onBackPressed cancels a lookup
                    // still pending.
                    disposables.add(handle);
                }

                @Override
                public void onComplete() {}
            });
        }
    }

    /**
     * Offers three external player apps, one row each. A row's label names the app when its
     * package is installed and asks to install it otherwise. The title asks the user to choose
     * when at least one app is installed, and to install one otherwise. DialogClickListener
     * receives the same label list to act on the tap.
     */
    public void showCastPlayerDialog() {
        ArrayList list = new ArrayList<>();
        boolean appInstalled = PlayerUtils.isPackageInstalled("com.instantbits.cast.webvideo", getPackageManager());
        boolean vlcInstalled = PlayerUtils.isPackageInstalled("org.videolan.vlc", getPackageManager());
        boolean localInstalled = PlayerUtils.isPackageInstalled("de.stefanpledl.localcast", getPackageManager());
        if (appInstalled) {
            list.add("Web Video Cast");
        } else {
            list.add("Instalar Web Video Cast");
        }
        if (localInstalled) {
            list.add("Local Cast");
        } else {
            list.add("Instalar Local Cast");
        }
        if (vlcInstalled) {
            list.add("VLC Cast");
        } else {
            list.add("Instalar VLC");
        }
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = String.valueOf(list.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        // The non-short-circuit OR has no side effects here, because all three values are already
        // computed; it works as a plain any-installed test.
        if (appInstalled | vlcInstalled | localInstalled) {
            builder.setTitle(getString(R.string.choose_your_launch_player));
        } else {
            builder.setTitle(getString(R.string.install_cast_player));
        }
        builder.setCancelable(true);
        DialogClickListener dialogClickListener = new DialogClickListener(this, list, 2);
        builder.setItems(items, dialogClickListener);
        builder.show();
    }

    /**
     * Builds and queues a History write for the presenter's media, much like loadHistory. It uses
     * the backdrop as poster path and adds the tmdb id, genre and vote average; movies also carry
     * the embed and youtube flags. It runs at the end of every startPlayback, after
     * disposables.clear in onBackPressed, and from savePlaybackPosition when fromDownload is set
     * and not yes.
     */
    public final void saveHistory() {
        String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
        if ("0".equals(mediaType)) {
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    ((CastMediaProvider) getPresenter()).getMediaId(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getVideoUrl()))
                    .setTmdbId(((CastMediaProvider) getPresenter()).getMediaId());
            history.mediaType = "0";
            history.setPosterPath(String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()));
            history.externalId = ((CastMediaProvider) getPresenter()).getImdbId();
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            history.setEmbed(((CastMediaProvider) getPresenter()).embedState.get());
            history.setYoutube(String.valueOf(((CastMediaProvider) getPresenter()).youtubeState.get()));
            history.genre = ((CastMediaProvider) getPresenter()).getMediaGenre();
            history.setVoteAverage(((CastMediaProvider) getPresenter()).voteAverageState.get());
            history.genre = ((CastMediaProvider) getPresenter()).getMediaGenre();
            ArithmeticUtils.writeOutput(Completable.fromAction(new MovieHistoryAction(this, 9)), Schedulers.io(),
                    disposables);
        } else if ("1".equals(mediaType)) {
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    ((CastMediaProvider) getPresenter()).getMediaId(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl())))
                    .serieName = ((CastMediaProvider) getPresenter()).getSerieName();
            history.episodeNumber = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.position = ((CastMediaProvider) getPresenter()).episodePositionState.get();
            history.mediaType = "1";
            history.setTmdbId(((CastMediaProvider) getPresenter()).getMediaId());
            history.setPosterPath(String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()));
            history.episodeId = ((CastMediaProvider) getPresenter()).getEpisodeId();
            history.mediaId = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.seasonId = ((CastMediaProvider) getPresenter()).getSeasonId();
            history.episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.episodeName = ((CastMediaProvider) getPresenter()).getEpisodeName();
            history.serieId = ((CastMediaProvider) getPresenter()).getMediaId();
            history.serieTmdb = ((CastMediaProvider) getPresenter()).getSerieTmdb();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getSeasonNumber();
            history.seasonDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.setImdbExternalId(((CastMediaProvider) getPresenter()).getImdbId());
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            history.genre = ((CastMediaProvider) getPresenter()).getMediaGenre();
            history.setVoteAverage(((CastMediaProvider) getPresenter()).voteAverageState.get());
            ArithmeticUtils.writeOutput(Completable.fromAction(new a0_2(this, 13)), Schedulers.io(), disposables);
        } else if ("anime".equals(mediaType)) {
            (history = new History(((CastMediaProvider) getPresenter()).getMediaId(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getEpisodeTmdb()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    ((CastMediaProvider) getPresenter()).getTitle(),
                    String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()),
                    String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl())))
                    .serieName = ((CastMediaProvider) getPresenter()).getSerieName();
            history.episodeNumber = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.position = ((CastMediaProvider) getPresenter()).episodePositionState.get();
            history.mediaType = "anime";
            history.setTmdbId(((CastMediaProvider) getPresenter()).getMediaId());
            history.setPosterPath(String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop()));
            history.episodeId = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
            history.mediaId = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.seasonId = ((CastMediaProvider) getPresenter()).getSeasonId();
            history.episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.episodeName = ((CastMediaProvider) getPresenter()).getEpisodeName();
            history.episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
            history.serieId = ((CastMediaProvider) getPresenter()).getMediaId();
            history.serieTmdb = ((CastMediaProvider) getPresenter()).getSerieTmdb();
            history.episodeDetail = ((CastMediaProvider) getPresenter()).getSeasonNumber();
            history.seasonDetail = ((CastMediaProvider) getPresenter()).getEpisodeImage();
            history.setImdbExternalId(((CastMediaProvider) getPresenter()).getImdbId());
            history.setPremium(((CastMediaProvider) getPresenter()).getPremium());
            history.genre = ((CastMediaProvider) getPresenter()).getMediaGenre();
            history.setVoteAverage(((CastMediaProvider) getPresenter()).voteAverageState.get());
            ArithmeticUtils.writeOutput(
                    Completable.fromAction(new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(this, 12)),
                    Schedulers.io(), disposables);
        }
    }

    /**
     * Restores the resume point of media type "0", keyed by the presenter's media id rather than
     * an episode tmdb. The local path observes through ScreenObserver. The server path matches
     * profiles as well as ids.
     */
    public final void seekToTvResume() {
        if (settingsManager.getSettings().getResumeLocal() == 1) {
            // Integer.parseInt needs a numeric media id here, as the episode variants need a
            // numeric episode tmdb.
            repository.getResumeByTmdb(Integer.parseInt(((CastMediaProvider) getPresenter()).getMediaId()))
                    .observe(this, new ScreenObserver(this, 3));
        } else {
            repository.getResume(((CastMediaProvider) getPresenter()).getMediaId(),
                    settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public void onError(@NotNull Throwable throwable) {
                    if (player == null) return;
                    EasyPlexMainPlayer.this.player.seekTo(0L);
                }

                @Override
                public void onNext(@NotNull Object data) {
                    if (player == null) return;
                    Resume resumeData = (Resume) data;
                    if (resumeData.getTmdb() != null) {
                        // Profile 0 matches on tmdb and this device id. Any other profile matches
                        // on profile id and tmdb only, so a record from another device still
                        // applies. For example, profile 3 with a record of profile 3 and the same
                        // tmdb seeks even when the device ids differ.
                        if (MiscUtils.getProfileId(EasyPlexMainPlayer.this.authManager) == 0) {
                            if (resumeData.getTmdb().equals(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                    .getMediaId())
                                    && PlayerUtils.getDeviceId(EasyPlexMainPlayer.this).equals(resumeData.getDeviceId())) {
                                // As in the other lookups, a saved position equal to the duration
                                // restarts at 0. Any other value goes through seekContent.
                                if (resumeData.getResumePosition().intValue() == EasyPlexMainPlayer.this.player
                                        .getDuration()) {
                                    EasyPlexMainPlayer.this.player.seekTo(0L);
                                } else {
                                    EasyPlexMainPlayer.this.seekContent(resumeData.getResumePosition().intValue());
                                }
                            } else {
                                EasyPlexMainPlayer.this.player.seekTo(0L);
                            }
                        } else if (MiscUtils.getProfileId(EasyPlexMainPlayer.this.authManager) == resumeData.getProfileId()
                                && resumeData.getTmdb().equals(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                .getMediaId())) {
                            if (resumeData.getResumePosition().intValue() == EasyPlexMainPlayer.this.player
                                    .getDuration()) {
                                EasyPlexMainPlayer.this.player.seekTo(0L);
                            } else {
                                EasyPlexMainPlayer.this.seekContent(resumeData.getResumePosition().intValue());
                            }
                        } else {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        }
                    } else {
                        EasyPlexMainPlayer.this.player.seekTo(0L);
                    }
                }

                @Override
                public void onSubscribe(@NotNull Disposable handle) {
                    disposables.add(handle);
                }

                @Override
                public void onComplete() {}
            });
        }
    }

    /**
     * Plays the first stream of a Media as type "0", with every episode slot null. The entry also
     * carries the imdb id, embed and youtube flags, the genre name, the vote average and the
     * stream's DRM fields. getVideos() must hold at least one stream.
     */
    public final void playMedia(Media media) {
        if (binding.commentsLayout.getVisibility() == View.VISIBLE) {
            binding.commentsLayout.setVisibility(View.GONE);
        }
        // The loop keeps overwriting genre, so the entry receives the last genre's name, not the
        // first.
        Iterator<Genre> it = media.getGenres().iterator();
        while (it.hasNext()) {
            genre = it.next().getName();
        }
        String titleMedia = media.getPosterPath();
        startPlayback(currentMedia = MediaIntentBuilder.build(media.getId(), null,
                ((MediaStream) media.getVideos().get(0)).getServer(), "0", media.getTitle(),
                ((MediaStream) media.getVideos().get(0)).getLink(), titleMedia, null, null, null, null, null, null, null,
                null, null, null, ((MediaStream) media.getVideos().get(0)).getHls(), null, media.getImdbExternalId(), null,
                media.getEmbed(), media.getYoutube(), genre, null, media.getVoteAverage(),
                ((MediaStream) media.getVideos().get(0)).getDrmUuid(),
                ((MediaStream) media.getVideos().get(0)).getDrmLicense(),
                ((MediaStream) media.getVideos().get(0)).getDrm()));
    }

    /**
     * For media type "1". Its matching is the same as seekToSavedPosition, keyed by episode tmdb
     * and device id, but the local path observes through PlayerObserver.
     */
    public final void seekToShowResume() {
        if (settingsManager.getSettings().getResumeLocal() == 1) {
            repository.getResumeByTmdb(Integer.parseInt(((CastMediaProvider) getPresenter()).getEpisodeTmdb()))
                    .observe(this, new PlayerObserver(this, 2));
        } else {
            repository.getResume(((CastMediaProvider) getPresenter()).getEpisodeTmdb(),
                    settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public void onError(@NotNull Throwable throwable) {
                    if (player == null) return;
                    EasyPlexMainPlayer.this.player.seekTo(0L);
                }

                @Override
                public void onNext(@NotNull Object data) {
                    if (player == null) return;
                    Resume resumeData = (Resume) data;
                    if (resumeData.getTmdb() != null
                            && resumeData.getTmdb().equals(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                            .getEpisodeTmdb())
                            && PlayerUtils.getDeviceId(EasyPlexMainPlayer.this).equals(resumeData.getDeviceId())) {
                        if (resumeData.getResumePosition().intValue() == EasyPlexMainPlayer.this.player.getDuration()) {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        } else {
                            EasyPlexMainPlayer.this.seekContent(resumeData.getResumePosition().intValue());
                        }
                    } else {
                        EasyPlexMainPlayer.this.player.seekTo(0L);
                    }
                }

                @Override
                public void onSubscribe(@NotNull Disposable handle) {
                    disposables.add(handle);
                }

                @Override
                public void onComplete() {}
            });
        }
    }

    /**
     * Shows a non-cancelable dialog at the bottom of the screen that offers to watch ads for the
     * episode at ssnNum or to go pro. UnlockClickListener receives the episode list, the index and
     * the dialog. The close button is wired through DialogHelpers.showDialogWithClick along with
     * the layout params.
     */
    public final void showUnlockDialog(HomeData episodes, int ssnNum) {
        // The interstitial SDK is initialized before the finishing check, so it runs even when no
        // dialog appears.
        Appodeal.initialize(this, settingsManager.getSettings().getAppodealKey(), Appodeal.INTERSTITIAL);
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // Not cancelable: the back key and taps outside the dialog leave it open.
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
            android.support.v4.media.a_2.e(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = -2;
            layoutParams.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play)
                    .setOnClickListener(new UnlockClickListener(this, episodes, ssnNum, dialog, 3));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MenuActionClickListener(this, dialog, 10));
            DialogHelpers.showDialogWithClick(dialog, 6, dialog.findViewById(R.id.bt_close), layoutParams);
        }
    }

    public void hideLoader(boolean hide) {
        binding.loader.setVisibility(View.GONE);
    }

    /**
     * Loads a subtitle by itself when autoSubtitles is 1, in the language stored under
     * subs_default_lang, English when unset. With the Opensubs provider, the search uses the imdb
     * id for type "0" and the episode, imdb id and season otherwise. Any other provider uses the
     * subtitle list the api returns for the movie or episode. Zipped subtitles are downloaded to
     * subs.zip and applied by a delayed task; plain ones restart the source through
     * startSimplePlayback with the subtitle uri.
     */
    public final void loadSubtitles() {
        if (settingsManager.getSettings().getAutoSubtitles() == 1) {
            String defaultLang = preferences.getString("subs_default_lang", "English");
            // The provider name must equal Opensubs exactly. Any other value, including a
            // different letter case, uses the api lists.
            if (settingsManager.getSettings().getSubtitleProvider().equals("Opensubs")) {
                if ("0".equals(((CastMediaProvider) getPresenter()).getMediaType())) {
                    MediaRepository mediaRepository = repository;
                    String imdbId = ((CastMediaProvider) getPresenter()).getImdbId();
                    mediaRepository.subtitlesApi.searchByImdbId(imdbId).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public void onError(@NotNull Throwable throwable) {
                            Toast.makeText(EasyPlexMainPlayer.this, "No Substitles Found for this media", 0).show();
                        }

                        @Override
                        public void onNext(Object result) {
                            if (player == null) return;
                            List list = (List) result;
                            String lang = EasyPlexMainPlayer.this.preferences.getString("subs_default_lang", "English");
                            ArrayList matches = new ArrayList<>();
                            for (OpenSubtitle subtitle : (List<OpenSubtitle>) list) {
                                // A match needs a zip link, the srt format, a sub sum cd of
                                // exactly 1, a release name and the preferred language. Only the
                                // first match's archive is downloaded.
                                if (subtitle.getZipDownloadLink() != null && subtitle.getSubFormat() != null
                                        && !subtitle.getSubFormat().isEmpty() && subtitle.getSubFormat().equals("srt")
                                        && subtitle.getSubSumCd() != null && subtitle.getSubSumCd().equals("1")
                                        && subtitle.getMovieReleaseName() != null
                                        && subtitle.getLanguageName().equals(lang)) {
                                    String languageName = subtitle.getLanguageName();
                                    String fileName = subtitle.getSubFileName();
                                    String zipLink = subtitle.getZipDownloadLink();
                                    String subtitleId = subtitle.getIdSubtitleFile();
                                    matches.add(subtitle);
                                }
                            }
                            // With no match nothing is downloaded, and the subtitle progress is
                            // left as it was.
                            if (!matches.isEmpty()) {
                                StringBuilder builder = new StringBuilder();
                                String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder, "/subs.zip");
                                f0_2 onDownloaded = new f0_2(new PlayerSubtitleTask(EasyPlexMainPlayer.this), matches, 5);
                                // The first match's zip is fetched to the path built above. The
                                // progress indicator is hidden at once rather than when the
                                // download ends.
                                new ZipDownloadTask(path, onDownloaded)
                                        .execute(new String[]{((OpenSubtitle) matches.get(0)).getZipDownloadLink()});
                                ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                // OpenSubtitleTask gets the whole match list after a fixed 3000 ms
                                // wait, not after a signal from the download.
                                new Handler(Looper.getMainLooper()).postDelayed(new OpenSubtitleTask(EasyPlexMainPlayer.this, matches, 6),
                                        3000L);
                            }
                        }

                        @Override
                        public void onSubscribe(@NotNull Disposable handle) {
                            disposables.add(handle);
                        }

                        @Override
                        public void onComplete() {}
                    });
                } else {
                    MediaRepository mediaRepository = repository;
                    String episodeNumber = ((CastMediaProvider) getPresenter()).getEpisodeNumber();
                    String imdbId = ((CastMediaProvider) getPresenter()).getImdbId();
                    String seasonNumber = ((CastMediaProvider) getPresenter()).getSeasonNumber();
                    mediaRepository.subtitlesApi.searchEpisode(episodeNumber, imdbId, seasonNumber)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer() {
                        @Override
                        public void onNext(Object result) {
                            if (player == null) return;
                            List list = (List) result;
                            ArrayList matches = new ArrayList<>();
                            for (OpenSubtitle subtitle : (List<OpenSubtitle>) list) {
                                // Same filter as the movie search, plus a contains check that
                                // skips an entry already collected, as OpenSubtitle.equals
                                // decides.
                                if (!matches.contains(subtitle) && subtitle.getZipDownloadLink() != null
                                        && subtitle.getSubFormat() != null && !subtitle.getSubFormat().isEmpty()
                                        && Objects.equals(subtitle.getSubFormat(), "srt") && subtitle.getSubSumCd() != null
                                        && subtitle.getSubSumCd().equals("1") && subtitle.getMovieReleaseName() != null
                                        && subtitle.getLanguageName().equals(defaultLang)) {
                                    String languageName = subtitle.getLanguageName();
                                    String fileName = subtitle.getSubFileName();
                                    String zipLink = subtitle.getZipDownloadLink();
                                    String subtitleId = subtitle.getIdSubtitleFile();
                                    matches.add(subtitle);
                                }
                            }
                            if (!matches.isEmpty()) {
                                StringBuilder builder = new StringBuilder();
                                String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder, "/subs.zip");
                                com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2 onDownloaded = new com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(EasyPlexMainPlayer.this,
                                        matches, 5);
                                new ZipDownloadTask(path, onDownloaded)
                                        .execute(new String[]{((OpenSubtitle) matches.get(0)).getZipDownloadLink()});
                                ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                // The episode path waits 5000 ms before its task runs, against
                                // 3000 ms for movies.
                                new Handler(Looper.getMainLooper())
                                        .postDelayed(new com.google.android.exoplayer2.audio.b_2(EasyPlexMainPlayer.this, matches, 5), 5000L);
                            }
                        }

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public void onError(@NotNull Throwable throwable) {}

                        @Override
                        public void onSubscribe(@NotNull Disposable handle) {
                            disposables.add(handle);
                        }

                        @Override
                        public void onComplete() {}
                    });
                }
            } else {
                String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
                if ("0".equals(mediaType)) {
                    // For type "0", the subtitle list comes from the movie details the api
                    // returns, not from a separate search.
                    repository.getMovieDetails(((CastMediaProvider) getPresenter()).getMediaId(),
                            settingsManager.getSettings().apiToken).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onNext(@NotNull Object result) {
                            if (player == null) return;
                            Media media = (Media) result;
                            if (media.getSubtitles() != null && !media.getSubtitles().isEmpty()) {
                                List<ServerEntry> list = media.getSubtitles();
                                if (list != null && !list.isEmpty()) {
                                    Stream stream = list.stream();
                                    // The first entry that StringMatchPredicate accepts for the
                                    // preferred language is used. When none matches, the else-if
                                    // branches below fall back to the list's first entry.
                                    ServerEntry subtitle = (ServerEntry) stream
                                            .filter(new StringMatchPredicate(defaultLang)).findFirst().orElse(null);
                                    if (subtitle != null) {
                                        // getZip 1 downloads the archive, shows a toast made of
                                        // The, the language and the ready_5sec text, hides the
                                        // progress and posts a delayed runnable for 4000 ms.
                                        if (subtitle.getZip() == 1) {
                                            StringBuilder builder = new StringBuilder();
                                            String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder,
                                                    "/subs.zip");
                                            SubtitleUnzipCallback onDownloaded = new SubtitleUnzipCallback(EasyPlexMainPlayer.this, subtitle, 2);
                                            new ZipDownloadTask(path, onDownloaded).execute(new String[]{subtitle.getLink()});
                                            Toast.makeText(EasyPlexMainPlayer.this,
                                                    BufferUtils.newBuilder("The ").append(subtitle.getLang())
                                                    .append(EasyPlexMainPlayer.this.getString(R.string.ready_5sec))
                                                    .toString(), 1).show();
                                            ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                            new Handler(Looper.getMainLooper())
                                                    .postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(EasyPlexMainPlayer.this,
                                                    subtitle, 6), 4000L);
                                        } else {
                                            String mediaId = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaId();
                                            String type = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaType();
                                            String server = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getServer();
                                            String backdrop = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getBackdrop());
                                            String title = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getTitle();
                                            String videoUrl = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getVideoUrl());
                                            // A plain subtitle needs no download. The current
                                            // media is rebuilt from the presenter with the
                                            // subtitle's language, uri path and type, and
                                            // restarted through startSimplePlayback. That method
                                            // keeps the position and does not call loadSubtitles,
                                            // so this never loops back the way startPlayback
                                            // would.
                                            EasyPlexMainPlayer.this.currentMedia = MediaIntentBuilder.build(mediaId,
                                                    subtitle.getLang(), server, type, title, videoUrl, backdrop,
                                                    String.valueOf(PlayerUtils.getUriPath(EasyPlexMainPlayer.this,
                                                    Uri.parse(subtitle.getLink()))),
                                                    null, null, null, null, null, null, null, null,
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPremium(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).hlsState.get(),
                                                    subtitle.getType(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getImdbId(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPosterPath(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).embedState.get(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).youtubeState.get(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaGenre(),
                                                    null,
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).voteAverageState.get(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmUuid(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmLicense(),
                                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).drmState.get());
                                            EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                            player.startSimplePlayback(player.currentMedia);
                                            ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                                    .setSubtitleLabel(subtitle.getLang());
                                        }
                                    } else if (list.get(0).getZip() == 1) {
                                        StringBuilder builder = new StringBuilder();
                                        String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder,
                                                "/subs.zip");
                                        e0_2 onDownloaded = new e0_2(new PlayerSubtitleTask(EasyPlexMainPlayer.this), list, 9);
                                        new ZipDownloadTask(path, onDownloaded).execute(new String[]{list.get(0).getLink()});
                                        Toast.makeText(EasyPlexMainPlayer.this,
                                                BufferUtils.newBuilder("The ").append(list.get(0).getLang())
                                                .append(EasyPlexMainPlayer.this.getString(R.string.ready_5sec))
                                                .toString(), 1).show();
                                        ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                        new Handler(Looper.getMainLooper()).postDelayed(new SubtitleListTask(EasyPlexMainPlayer.this, list, 3),
                                                4000L);
                                    } else {
                                        String mediaId = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaId();
                                        String type = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaType();
                                        String server = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getServer();
                                        String backdrop = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getBackdrop());
                                        String title = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getTitle();
                                        String videoUrl = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getVideoUrl());
                                        EasyPlexMainPlayer.this.currentMedia = MediaIntentBuilder.build(mediaId,
                                                list.get(0).getLang(), server, type, title, videoUrl, backdrop,
                                                String.valueOf(PlayerUtils.getUriPath(EasyPlexMainPlayer.this,
                                                Uri.parse(list.get(0).getLink()))), null, null, null, null, null, null, null,
                                                null, ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPremium(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).hlsState.get(),
                                                list.get(0).getType(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getImdbId(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPosterPath(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).embedState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).youtubeState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaGenre(),
                                                null,
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).voteAverageState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmUuid(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmLicense(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).drmState.get());
                                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                        player.startSimplePlayback(player.currentMedia);
                                        ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                        ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                                .setSubtitleLabel(list.get(0).getLang());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {}

                        @Override
                        public void onSubscribe(@NotNull Disposable handle) {
                            disposables.add(handle);
                        }

                        @Override
                        public void onComplete() {}
                    });
                } else if ("1".equals(mediaType)) {
                    MediaRepository mediaRepository = repository;
                    String episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
                    String apiToken = settingsManager.getSettings().apiToken;
                    // Series take the subtitle list of the episode entry from the api, keyed by
                    // episode tmdb.
                    mediaRepository.mediaApi.getSeriesEpisode(episodeTmdb, apiToken).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onNext(@NotNull Object result) {
                            if (player == null) return;
                            List<ServerEntry> list = ((EpisodeStream) result).getSubtitles();
                            if (list != null && !list.isEmpty()) {
                                Stream stream = list.stream();
                                ServerEntry subtitle = (ServerEntry) stream
                                        .filter(new StringMatchPredicate(defaultLang)).findFirst().orElse(null);
                                if (subtitle != null) {
                                    if (subtitle.getZip() == 1) {
                                        StringBuilder builder = new StringBuilder();
                                        String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder,
                                                "/subs.zip");
                                        SubtitleUnzipCallback onDownloaded = new SubtitleUnzipCallback(EasyPlexMainPlayer.this, subtitle, 3);
                                        new ZipDownloadTask(path, onDownloaded).execute(new String[]{subtitle.getLink()});
                                        Toast.makeText(EasyPlexMainPlayer.this,
                                                BufferUtils.newBuilder("The ").append(subtitle.getLang())
                                                .append(EasyPlexMainPlayer.this.getString(R.string.ready_5sec))
                                                .toString(), 1).show();
                                        ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                        new Handler(Looper.getMainLooper())
                                                .postDelayed(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(EasyPlexMainPlayer.this,
                                                subtitle, 7), 4000L);
                                    } else {
                                        // A plain episode subtitle is applied by SubtitleTask 200
                                        // ms later instead of rebuilding the media here.
                                        new Handler(Looper.getMainLooper()).postDelayed(new SubtitleTask(EasyPlexMainPlayer.this, subtitle, 4),
                                                200L);
                                    }
                                } else {
                                    // No language match: SubtitleListTask receives the whole list
                                    // after 2000 ms.
                                    new Handler(Looper.getMainLooper()).postDelayed(new SubtitleListTask(EasyPlexMainPlayer.this, list, 4),
                                            2000L);
                                }
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {}

                        @Override
                        public void onSubscribe(@NotNull Disposable handle) {
                            disposables.add(handle);
                        }

                        @Override
                        public void onComplete() {}
                    });
                } else if ("anime".equals(mediaType)) {
                    MediaRepository mediaRepository = repository;
                    String episodeTmdb = ((CastMediaProvider) getPresenter()).getEpisodeTmdb();
                    String apiToken = settingsManager.getSettings().apiToken;
                    // Anime episodes match the language with LanguagePredicate. A plain subtitle
                    // rebuilds the media with the episode tmdb, season, name and list position, so
                    // the restarted entry keeps its episode fields.
                    mediaRepository.mediaApi.getAnimeEpisode(episodeTmdb, apiToken).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onNext(@NotNull Object result) {
                            if (player == null) return;
                            List<ServerEntry> list = ((EpisodeStream) result).getSubtitles();
                            if (list != null && !list.isEmpty()) {
                                Stream stream = list.stream();
                                ServerEntry subtitle = (ServerEntry) stream.filter(new LanguagePredicate(defaultLang))
                                        .findFirst().orElse(null);
                                if (subtitle != null) {
                                    if (subtitle.getZip() == 1) {
                                        StringBuilder builder = new StringBuilder();
                                        String path = com.amazon.device.ads.a0_2.a(EasyPlexMainPlayer.this, builder,
                                                "/subs.zip");
                                        com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2 onDownloaded = new com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2(EasyPlexMainPlayer.this,
                                                subtitle, 6);
                                        new ZipDownloadTask(path, onDownloaded).execute(new String[]{subtitle.getLink()});
                                        Toast.makeText(EasyPlexMainPlayer.this,
                                                BufferUtils.newBuilder("The ").append(subtitle.getLang())
                                                .append(EasyPlexMainPlayer.this.getString(R.string.ready_5sec))
                                                .toString(), 1).show();
                                        ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                        new Handler(Looper.getMainLooper())
                                                .postDelayed(new com.google.android.exoplayer2.audio.b_2(EasyPlexMainPlayer.this, subtitle, 6),
                                                4000L);
                                    } else {
                                        String mediaId = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaId();
                                        String subtitleName = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSubtitleName();
                                        String type = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaType();
                                        String server = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getServer();
                                        String backdrop = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getBackdrop());
                                        String title = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getTitle();
                                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                        player.currentMedia = MediaIntentBuilder.build(mediaId, subtitleName, server, type,
                                                title, String.valueOf(((CastMediaProvider) player.getPresenter()).getVideoUrl()),
                                                backdrop,
                                                String.valueOf(PlayerUtils.getUriPath(EasyPlexMainPlayer.this,
                                                Uri.parse(subtitle.getLink()))),
                                                EpisodeFormatter.episodeNumber((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSeasonTmdb(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeTmdb(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeOverview(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeName(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSeasonNumber(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).episodePositionState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeTmdb(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPremium(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).hlsState.get(),
                                                subtitle.getType(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getImdbId(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPosterPath(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).embedState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).youtubeState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaGenre(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSerieName(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).voteAverageState.get(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmUuid(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmLicense(),
                                                ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).drmState.get());
                                        EasyPlexMainPlayer player1 = EasyPlexMainPlayer.this;
                                        player1.startSimplePlayback(player1.currentMedia);
                                        ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                        ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                                .setSubtitleLabel(subtitle.getLang());
                                    }
                                } else {
                                    // No language match: the first listed subtitle goes through
                                    // the same rebuild and restart.
                                    String mediaId = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaId();
                                    String subtitleName = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSubtitleName();
                                    String type = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaType();
                                    String server = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getServer();
                                    String backdrop = String.valueOf(((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getBackdrop());
                                    String title = ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getTitle();
                                    EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                    player.currentMedia = MediaIntentBuilder.build(mediaId, subtitleName, server, type, title,
                                            String.valueOf(((CastMediaProvider) player.getPresenter()).getVideoUrl()),
                                            backdrop,
                                            String.valueOf(PlayerUtils.getUriPath(EasyPlexMainPlayer.this,
                                            Uri.parse(list.get(0).getLink()))),
                                            EpisodeFormatter.episodeNumber((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSeasonTmdb(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeTmdb(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeOverview(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeName(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSeasonNumber(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).episodePositionState.get(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getEpisodeTmdb(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPremium(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).hlsState.get(),
                                            list.get(0).getType(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getImdbId(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getPosterPath(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).embedState.get(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).youtubeState.get(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getMediaGenre(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getSerieName(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).voteAverageState.get(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmUuid(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).getDrmLicense(),
                                            ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter()).drmState.get());
                                    EasyPlexMainPlayer player1 = EasyPlexMainPlayer.this;
                                    player1.startSimplePlayback(player1.currentMedia);
                                    ((EasyPlexMainPlayer) EasyPlexMainPlayer.this.listener).hideSubtitleProgress(true);
                                    ((CastMediaProvider) EasyPlexMainPlayer.this.getPresenter())
                                            .setSubtitleLabel(list.get(0).getLang());
                                }
                            }
                        }

                        @Override
                        public void onError(@NotNull Throwable throwable) {}

                        @Override
                        public void onSubscribe(@NotNull Disposable handle) {
                            disposables.add(handle);
                        }

                        @Override
                        public void onComplete() {}
                    });
                }
            }
        }
    }

    /**
     * Only hides; false leaves the loading view as it is.
     */
    public void hideLoadingView(boolean hide) {
        if (hide) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only acts on true; false leaves the subtitle progress visible.
     */
    public void hideSubtitleProgress(boolean hide) {
        if (hide) {
            binding.subtitleProgress.setVisibility(View.GONE);
            new Dialog(this).dismiss();
        }
    }

    /**
     * Opens a TrackSelectionDialog with one tab for each renderer that isSupportedRenderer
     * accepts. Each tab starts from the selector's disabled flag and its override for that
     * renderer's groups, if there is one. TrackApplyListener receives the parameters, the track
     * info, the dialog and the selector. With no mapped info, or no supported renderer, nothing is
     * shown.
     */
    public void showTrackSelection() {
        MappingTrackSelector mappingTrackSelector = trackSelector;
        int defaultTab = TrackSelectionDialog.DEFAULT_TAB;
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = mappingTrackSelector.getCurrentMappedTrackInfo();
        // The dialog is only shown when at least one renderer has selectable tracks
        boolean hasTracks = false;
        if (currentMappedTrackInfo != null) {
            for (int i = 0; i < currentMappedTrackInfo.getRendererCount(); i++) {
                if (TrackSelectionDialog.isSupportedRenderer(currentMappedTrackInfo, i)) {
                    hasTracks = true;
                    break;
                }
            }
        }
        if (hasTracks) {
            DefaultTrackSelector selector = trackSelector;
            // checkNotNull holds because hasTracks was set only from a non-null mapped info read
            // just above, and nothing in between changes the selector.
            MappingTrackSelector.MappedTrackInfo info = Assertions.checkNotNull(selector.getCurrentMappedTrackInfo());
            TrackSelectionDialog dialog = new TrackSelectionDialog();
            DefaultTrackSelector.Parameters parameters = selector.getParameters();
            TrackApplyListener applyListener = new TrackApplyListener(parameters, info, dialog, selector, 0);
            dialog.titleId = R.string.track_selection_title;
            dialog.onClickListener = applyListener;
            dialog.onDismissListener = this;
            for (int i = 0; i < info.getRendererCount(); i++) {
                if (TrackSelectionDialog.isSupportedRenderer(info, i)) {
                    int rendererType = info.getRendererType(i);
                    TrackGroupArray trackGroups = info.getTrackGroups(i);
                    TrackSelectionDialog.TrackTab tab = new TrackSelectionDialog.TrackTab();
                    boolean rendererDisabled = parameters.getRendererDisabled(i);
                    DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(i,
                            trackGroups);
                    tab.mappedTrackInfo = info;
                    tab.rendererIndex = i;
                    tab.isDisabled = rendererDisabled;
                    // Each tab holds at most one override: none becomes an empty list and one
                    // becomes a single-element list. allowMultipleOverrides false keeps it that
                    // way.
                    tab.overrides = selectionOverride == null ? Collections.emptyList()
                            : Collections.singletonList(selectionOverride);
                    tab.allowAdaptiveSelections = true;
                    tab.allowMultipleOverrides = false;
                    dialog.tabFragments.put(i, tab);
                    // tabFragments is keyed by renderer index and tabTrackTypes is appended in the
                    // same loop, so both follow ascending renderer order.
                    dialog.tabTrackTypes.add(Integer.valueOf(rendererType));
                }
            }
            // Shown through the support fragment manager with a null tag.
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Replaces whatever is playing with source, starting from its beginning. The steps then
     * restore the saved position, reload subtitles and write history for the presenter's media.
     */
    public void startPlayback(MediaIntentBuilder source) {
        source.mediaSource = buildMediaSource(source);
        AdPlaybackController controller = playerManager;
        controller.media = source;
        // The duration text view shows the media name of the new entry.
        binding.durationText.setText(source.mediaName);
        // The "up next" card of the media that ended goes with it.
        binding.detailsLayout.setVisibility(View.GONE);
        // The player is stopped and playWhenReady cleared before the new source is set. state is
        // set to null so that INITIALIZE starts the controller from no state.
        controller.host.player.stop();
        Player hostPlayer = controller.host.player;
        boolean embed = false;
        hostPlayer.setPlayWhenReady(false);
        controller.state = null;
        PositionTracker tracker = controller.host;
        // The same value savePlaybackPosition names unsetTime; onNewIntent writes it too.
        tracker.resumePosition = -9223372036854775807L;
        // resetPosition true starts the new item at its beginning; the resume lookups below seek
        // to any saved point afterwards.
        tracker.player.setMediaSource(controller.media.mediaSource, true);
        controller.host.player.prepare();
        controller.handleEvent(PlayerEvent.INITIALIZE);
        ((CastMediaProvider) getPresenter()).playingState.set(Boolean.TRUE);
        String string = EasyPlexApp.appContext.getString(R.string.speed_normal);
        androidx.databinding.ObservableField<String> speedState = ((CastMediaProvider) getPresenter()).speedState;
        if (string != speedState.get()) {
            speedState.set(string);
        }
        // With subtitles active, the label goes back to the player_substitles text for the new
        // item.
        if (((CastMediaProvider) getPresenter()).subtitleActiveState.get()) {
            String label = getString(R.string.player_substitles);
            ((CastMediaProvider) getPresenter()).setSubtitleLabel(label);
        }
        // Type "0" looks up its resume point by media id, "1" and anime by episode tmdb. Streaming
        // and other types neither seek nor load subtitles here.
        String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
        if ("0".equals(mediaType)) {
            seekToTvResume();
            loadSubtitles();
        } else if ("1".equals(mediaType)) {
            seekToShowResume();
            loadSubtitles();
        } else if ("anime".equals(mediaType)) {
            seekToSavedPosition();
            loadSubtitles();
        }
        // Embed mode is true exactly when embedState.get() equals 1, since embed is always false here.
        boolean embedMode = ((CastMediaProvider) getPresenter()).embedState.get() == 1 ? true : embed;
        ((CastMediaProvider) getPresenter()).setEmbedMode(embedMode);
        // Queues a history write for what the presenter describes at this point, after playback
        // has been requested.
        saveHistory();
    }

    /**
     * Swaps in a new source without resetting the position, seeking a resume point, loading
     * subtitles or writing history. The subtitle reloads and onResume use it.
     */
    public void startSimplePlayback(MediaIntentBuilder source) {
        source.mediaSource = buildMediaSource(source);
        AdPlaybackController controller = playerManager;
        controller.media = source;
        // During a web ad, only the item queued behind the ad is replaced, and the ad keeps
        // playing.
        if (controller.state instanceof WebAdState) {
            // While the ad plays, only the content queued behind it takes the new source.
            controller.host.player.removeMediaItem(1);
            controller.host.player.addMediaSource(source.mediaSource);
            return;
        }
        controller.host.player.stop();
        controller.host.player.setPlayWhenReady(false);
        controller.state = null;
        // resetPosition false keeps the current position, so a subtitle change carries on from
        // where the video was.
        controller.host.player.setMediaSource(controller.media.mediaSource, false);
        controller.host.player.prepare();
        controller.handleEvent(PlayerEvent.INITIALIZE);
    }

    @Override
    public View createControllerView() {
        // An empty purchase value finishes every activity of the task and returns no controller
        // view.
        boolean notPurchased = preferences.getString(purchaseKey, emptyValue).equals(emptyValue);
        UIControllerView controllerView = null;
        if (notPurchased) {
            finishAffinity();
            return null;
        }
        // layoutMode "1" is the only value treated as not a tablet; any other value makes isTablet
        // true.
        isTablet = !layoutMode.equals("1");
        UIControllerView playerControlView = new UIControllerView(getBaseContext());
        CastMediaProvider playerState = (CastMediaProvider) getPresenter();
        // Without a presenter, the method returns null, just as in the purchase case.
        if (playerState != null) {
            playerControlView.state = playerState;
            playerControlView.bind(this);
            PlayerControlsBaseBinding controlsBinding = playerControlView.binding;
            if (controlsBinding != null) {
                controlsBinding.setViewModel(playerState);
                // When the controls start hidden, the back button fades from full to zero opacity
                // over 500 ms, and FadeOutListener receives that animation's events.
                if (playerState.controlsHiddenState.get()) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                    alphaAnimation.setDuration(500L);
                    playerControlView.binding.backButton.startAnimation(alphaAnimation);
                    alphaAnimation.setAnimationListener(new FadeOutListener(playerControlView));
                }
            }
            controllerView = playerControlView;
        }
        return controllerView;
    }

    @Override
    public void onBackPressed() {
        // While the ad's page shows, back closes it and playback goes on.
        if (binding.descriptionWebView.getVisibility() == View.VISIBLE) {
            binding.descriptionWebView.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
            return;
        }
        // Otherwise super.onBackPressed runs first, and all cleanup below runs after it.
        super.onBackPressed();
        // Drops the fetcher, router, adapter, controller and listener references. The bottom sheet
        // dialog is cancelled before its reference is dropped.
        subtitleFetcher = null;
        castMediaProvider = null;
        eventRouter = null;
        interstitialAds = null;
        episodeAdapter = null;
        interstitialMediaAdapter = null;
        mediaAdapter = null;
        adController = null;
        liveTvAdapter = null;
        itemListAdapter = null;
        linkAdapter = null;
        mediaListAdapter = null;
        listener = null;
        bottomSheetBehavior = null;
        BottomSheetDialog dialog = bottomSheetDialog;
        if (dialog != null) {
            dialog.cancel();
            bottomSheetDialog = null;
        }
        disposables.clear();
        // Written after the clear, which would otherwise cancel the write before it runs.
        saveHistory();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // Clears the ad web view's back-forward history.
        binding.adWebView.clearHistory();
        // The IMA loader is released and set to null here. The later checks then find null unless
        // the field is set again in between.
        ImaAdsLoader adsLoader = this.imaAdsLoader;
        if (adsLoader != null) {
            adsLoader.release();
            this.imaAdsLoader = null;
        }
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }
        ImaAdsLoader adsLoader2 = this.imaAdsLoader;
        if (adsLoader2 != null) {
            adsLoader2.release();
            this.imaAdsLoader = null;
        }
        AdPlaybackController controller = playerManager;
        // Acts only while a web ad is current and the description view can go back. If the
        // previous page is about:blank, super.onBackPressed runs a second time and the method
        // returns, skipping the view removal and SDK destroy below. Otherwise the web view steps
        // back one page. For example, with about:blank at index 0 and the ad page at index 1,
        // index 0 is read and found blank.
        if (controller != null && controller.state instanceof WebAdState && binding.descriptionWebView.canGoBack()) {
            WebView webView = binding.descriptionWebView;
            boolean previousIsBlank = false;
            if (webView != null) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList != null) {
                    WebHistoryItem previousItem = webBackForwardList
                            .getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
                    if (previousItem != null) {
                        String url = previousItem.getUrl();
                        if (url != null && url.equalsIgnoreCase("about:blank")) {
                            previousIsBlank = true;
                        }
                    }
                }
            }
            if (previousIsBlank) {
                super.onBackPressed();
                return;
            }
            binding.descriptionWebView.goBack();
        }
        // Empties the player view container, both its children and its layout, before the ad SDK
        // is torn down.
        binding.playerView.removeAllViews();
        binding.playerView.removeAllViewsInLayout();
        ImaAdsLoader adsLoader3 = this.imaAdsLoader;
        if (adsLoader3 != null) {
            adsLoader3.release();
        }
        Appodeal.destroy(3);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Subtitle controls follow the same autoSubtitles setting that loadSubtitles checks.
        boolean subtitlesEnabled = settingsManager.getSettings().getAutoSubtitles() == 1;
        ((CastMediaProvider) getPresenter()).subtitlesEnabledState.set(subtitlesEnabled);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.rootFrame);
        // castVisibleState takes the opposite of isTablet as it stands at this moment.
        boolean castVisible = !isTablet;
        ((CastMediaProvider) getPresenter()).castVisibleState.set(castVisible);
        boolean settingsVisible = showSettings;
        ((CastMediaProvider) getPresenter()).settingsVisibleState.set(settingsVisible);
        // An empty purchase value finishes the task's activities; the rest of this method still
        // runs in this call.
        if (preferences.getString(purchaseKey, emptyValue).equals(emptyValue)) {
            finishAffinity();
        }
        // Same lookup as ViewModelProvider.get with the default key
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        fromDownload = getIntent().getStringExtra("from_download");
        // An interstitial is created and starts loading only when a unit id is configured and
        // hasNoItems is false.
        if (settingsManager.getSettings().getApplovinInterstitial() != null && !EpisodeHelpers.hasNoItems(settingsManager)) {
            (maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitial(), this))
                    .loadAd();
        }
        createMediaLists();
    }

    /**
     * The lists the player shows besides the video: for a movie the movies of its genre, for a
     * streaming title those of its category (media_recycler_view), filled page by page for the
     * genre put into mediaLiveData, which is the first genre of the title handed over under
     * "movie"; the anime row; and the episode list of the playing season.
     */
    public void createMediaLists() {
        // All three helpers share the same auth, settings, session, preferences and repository
        // instances as this activity.
        mediaAdapter = new InterstitialMediaAdapter(this, this, authManager, settingsManager, userSession, preferences, repository);
        adController = new AdController(this, this, authManager, settingsManager, userSession, preferences, repository);
        CastMediaProvider media = (CastMediaProvider) getPresenter();
        // The user id from getUserInfo is passed as a string together with the presenter's season
        // id and season number.
        interstitialAds = new InterstitialAds(String.valueOf(authManager.getUserInfo().getId()), media.getSeasonId(),
                media.getSeasonNumber(), settingsManager, authManager, userSession, preferences, repository, this);
        if ("streaming".equals(media.getMediaType())) {
            liveTvAdapter = new LiveTvAdapter(this, this, authManager, settingsManager, userSession, preferences);
            // switchMap runs the factory again for each new genre id in mediaLiveData and feeds
            // the result to the observer. Only streaming and type "0" get such a pipeline;
            // streaming also gets liveTvAdapter.
            androidx.lifecycle.Transformations.switchMap(mediaLiveData, new app.player.listeners.StreamingLoaderFactory(this, 0))
                    .observe(this, new ui.listeners.LiveDataObserver(new MediaListLoader(this), 5));
        } else if ("0".equals(media.getMediaType())) {
            androidx.lifecycle.Transformations.switchMap(mediaLiveData, new app.player.listeners.ContentLoaderFactory(this, 0))
                    .observe(this, new app.browse.ObserverDispatcher(new PlaybackObserver(this), 4));
        }
        // The instanceof test also covers a missing extra. A title without genres leaves
        // mediaLiveData unset, so the genre lists never load. LiveData delivers the latest value
        // once this owner is started, so setting it after the observers attach still reaches them.
        Object title = getIntent().getParcelableExtra("movie");
        if (title instanceof Media && ((Media) title).getGenres() != null && !((Media) title).getGenres().isEmpty()) {
            mediaLiveData.setValue(String.valueOf(((Media) title).getGenres().get(0).getId()));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // As the track dialog's dismiss listener, this only dismisses the dialog it is given.
        dialogInterface.dismiss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces any position the tracker held with the same unset value startPlayback writes.
        super.onNewIntent(intent);
        PositionTracker tracker = positionTracker;
        if (tracker != null) {
            tracker.resumePosition = -9223372036854775807L;
        }
    }

    /**
     * When reloadState is set, the current item is rebuilt from the presenter, stored as
     * initialMedia and restarted with startSimplePlayback. The position is kept and no resume
     * lookup or subtitle load follows. Type "0" is built without episode fields; "1" and anime are
     * built with them. Streaming is not reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (((CastMediaProvider) getPresenter()).reloadState.get()) {
            if (((CastMediaProvider) getPresenter()).getMediaType().equals("0")) {
                String mediaId = ((CastMediaProvider) getPresenter()).getMediaId();
                String subtitleName = ((CastMediaProvider) getPresenter()).getSubtitleName();
                String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
                String server = ((CastMediaProvider) getPresenter()).getServer();
                String backdrop = String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop());
                // The subtitle uri comes from subtitleUriState, so a subtitle already applied
                // stays applied after the reload.
                initialMedia = MediaIntentBuilder.build(mediaId, subtitleName, server, mediaType,
                        ((CastMediaProvider) getPresenter()).getTitle(),
                        String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl()), backdrop,
                        String.valueOf((Uri) ((CastMediaProvider) getPresenter()).subtitleUriState.get()), null, null, null,
                        null, null, null, null, null, ((CastMediaProvider) getPresenter()).getPremium(),
                        ((CastMediaProvider) getPresenter()).hlsState.get(), null,
                        ((CastMediaProvider) getPresenter()).getImdbId(),
                        ((CastMediaProvider) getPresenter()).getPosterPath(),
                        ((CastMediaProvider) getPresenter()).embedState.get(),
                        ((CastMediaProvider) getPresenter()).youtubeState.get(),
                        ((CastMediaProvider) getPresenter()).getMediaGenre(), null,
                        ((CastMediaProvider) getPresenter()).voteAverageState.get(),
                        ((CastMediaProvider) getPresenter()).getDrmUuid(),
                        ((CastMediaProvider) getPresenter()).getDrmLicense(),
                        ((CastMediaProvider) getPresenter()).drmState.get());
                startSimplePlayback(initialMedia);
            } else if (((CastMediaProvider) getPresenter()).getMediaType().equals("1")
                    || ((CastMediaProvider) getPresenter()).getMediaType().equals("anime")) {
                String mediaId = ((CastMediaProvider) getPresenter()).getMediaId();
                String imdbId = ((CastMediaProvider) getPresenter()).getImdbId();
                String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
                String server = ((CastMediaProvider) getPresenter()).getServer();
                String backdrop = String.valueOf(((CastMediaProvider) getPresenter()).getBackdrop());
                startSimplePlayback(initialMedia = MediaIntentBuilder.build(mediaId, imdbId, server, mediaType,
                        ((CastMediaProvider) getPresenter()).getTitle(),
                        String.valueOf(((CastMediaProvider) getPresenter()).getVideoUrl()), backdrop,
                        String.valueOf((Uri) ((CastMediaProvider) getPresenter()).subtitleUriState.get()),
                        EpisodeFormatter.episodeNumber((CastMediaProvider) getPresenter()), null,
                        ((CastMediaProvider) getPresenter()).getEpisodeTmdb(),
                        ((CastMediaProvider) getPresenter()).getSeasonNumber(),
                        ((CastMediaProvider) getPresenter()).getEpisodeName(),
                        ((CastMediaProvider) getPresenter()).getSeasonNumber(),
                        ((CastMediaProvider) getPresenter()).episodePositionState.get(),
                        ((CastMediaProvider) getPresenter()).getEpisodeTmdb(),
                        ((CastMediaProvider) getPresenter()).getPremium(),
                        ((CastMediaProvider) getPresenter()).hlsState.get(), null,
                        ((CastMediaProvider) getPresenter()).getImdbId(),
                        ((CastMediaProvider) getPresenter()).getPosterPath(),
                        ((CastMediaProvider) getPresenter()).embedState.get(),
                        ((CastMediaProvider) getPresenter()).youtubeState.get(),
                        ((CastMediaProvider) getPresenter()).getMediaGenre(),
                        ((CastMediaProvider) getPresenter()).getSerieName(),
                        ((CastMediaProvider) getPresenter()).voteAverageState.get(),
                        ((CastMediaProvider) getPresenter()).getDrmUuid(),
                        ((CastMediaProvider) getPresenter()).getDrmLicense(),
                        ((CastMediaProvider) getPresenter()).drmState.get()));
            }
        }
    }

    @Override
    public void onAttachPlayer() {
        super.onAttachPlayer();
        // initialMedia gets its source here, before onPlayerBound hands the same entry to
        // playerManager.
        attachSource(initialMedia);
        // Embed mode is on only when embedState is 1, the same rule startPlayback applies.
        boolean embedMode = ((CastMediaProvider) getPresenter()).embedState.get() == 1;
        ((CastMediaProvider) getPresenter()).setEmbedMode(embedMode);
    }

    @Override
    public void onPlayerBound() {
        PositionTracker tracker = positionTracker;
        // The tracker gets the current player, the player view as ad container and the description
        // web view; adView starts empty.
        tracker.player = player;
        tracker.adView = null;
        PlayerActivityBinding activityBinding = binding;
        tracker.adContainer = activityBinding.playerView;
        tracker.webView = activityBinding.descriptionWebView;
        AdPlaybackController controller = playerManager;
        // The controller's host must be set before handleEvent or either start method runs, since
        // they all reach the player through it.
        controller.host = tracker;
        MediaIntentBuilder media = controller.media = initialMedia;
        controller.mediaTracker = mediaTracker;
        controller.mediaLoader = mediaLoader;
        controller.eventSource = eventSource;
        activityBinding.durationText.setText(media.mediaName);
        // The router is filled completely before it becomes the controller's listener below.
        PlaybackEventRouter router = eventRouter;
        router.adSourceFactory = adSourceFactory;
        router.playerContract = this;
        router.configHolder = this;
        router.webViewController = webViewController;
        router.controllerListener = controllerListener;
        AdPlaybackController routedController = playerManager;
        routedController.listener = router;
        routedController.lifecycle = getLifecycle();
        TrackMenuHelper menuHelper = trackMenuHelper;
        menuHelper.player = player;
        menuHelper.activity = this;
        // The helper outlives the player: its speed entry is added on the first bind only.
        if (menuHelper.items.isEmpty()) {
            menuHelper.items.add(new TrackMenuHelper.MenuItem(
                    menuHelper.activity.getString(R.string.playback_setting_speed_title), new TrackMenuAction(menuHelper)));
        }
        AdPlaybackController boundController = playerManager;
        // A resumed controller applies its existing state again instead of initializing, then
        // hides the system UI with 5000 as the last argument.
        if (boundController.resumed) {
            PlaybackState state = boundController.state;
            if (state != null) {
                state.apply(boundController);
            }
            PlayerUtils.setSystemUiHidden(this, true, 5000);
        } else {
            // A user who isn't premium first watches the ad the splash stored (WebAdState plays it before
            // the content); a tap on it shows where it leads in the description web view.
            String adLink = preferences.getString("link", null);
            // With no stored link, or with getCount 1, no ad source or playlist is set before
            // INITIALIZE.
            if (adLink != null && EpisodeHelpers.getCount(authManager) != 1) {
                boundController.adMediaSource = MediaIntentBuilder.create(null, null, null, null, null, adLink, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null);
                // A one-item Playlist is created alongside the ad source.
                boundController.playlist = new Playlist();
                boundController.playlist.items.add(new Playlist.Item());
                // A tap opens the click-through page only while a web ad is current. The video
                // pauses and the page loads in the description web view, which onBackPressed hides
                // again while resuming playback.
                activityBinding.playerView.setOnClickListener(v -> {
                    if (playerManager.state instanceof WebAdState) {
                        player.setPlayWhenReady(false);
                        activityBinding.descriptionWebView.setVisibility(View.VISIBLE);
                        activityBinding.descriptionWebView.loadUrl(preferences.getString("clickThroughUrl", null));
                    }
                });
            }
            boundController.handleEvent(PlayerEvent.INITIALIZE);
        }
        // The resume lookup uses the same choice by type as startPlayback. Here, though, subtitles
        // load for every type, streaming included.
        String mediaType = ((CastMediaProvider) getPresenter()).getMediaType();
        if ("0".equals(mediaType)) {
            seekToTvResume();
        } else if ("1".equals(mediaType)) {
            seekToShowResume();
        } else if ("anime".equals(mediaType)) {
            seekToSavedPosition();
        }
        loadSubtitles();
    }

    @Override
    public void onPlayerReleased() {
        super.onPlayerReleased();
        // Unless PlayerFlags.isEnabled, the description web view is blanked and its history
        // cleared.
        if (!PlayerFlags.isEnabled()) {
            binding.descriptionWebView.loadUrl("about:blank");
            binding.descriptionWebView.clearHistory();
        }
        // Runs after super has released the player; savePlaybackPosition checks the player for
        // null before reading it.
        savePlaybackPosition();
    }

    /**
     * Stores where the viewer is: first into positionTracker.resumePosition, then as a Resume
     * record, saved locally or sent to the server. The record is keyed by media id for type "0"
     * and by episode tmdb otherwise. Nothing is stored while lockedState is set. The record is
     * also skipped during an IMA or web ad, for an empty media id or type, and in playback states
     * 1 and 4.
     */
    @Override
    public void savePlaybackPosition() {
        if (!((CastMediaProvider) getPresenter()).lockedState.get()) {
            Player currentPlayer = this.player;
            long unsetTime = -9223372036854775807L;
            if (currentPlayer != null && positionTracker != null && currentPlayer.getPlaybackState() != 1) {
                this.player.getCurrentMediaItemIndex();
                // A seekable item stores its position clamped at 0, so -30 becomes 0; an
                // unseekable one stores the unset value.
                long startTimeMs = this.player.isCurrentMediaItemSeekable()
                        ? Math.max(0L, this.player.getCurrentPosition()) : -9223372036854775807L;
                positionTracker.resumePosition = startTimeMs;
            }
            // Both ad states count, so neither a pre-roll ad nor an IMA ad ever writes a resume
            // record.
            boolean imaAdShowing = playerManager.state instanceof ImaAdState || playerManager.state instanceof WebAdState;
            // No resume record is written while an ad shows or the presenter's media id or media type is
            // empty. Both must be non-null here, because isEmpty is called on them.
            if (!imaAdShowing && !((CastMediaProvider) getPresenter()).getMediaId().isEmpty()
                    && !((CastMediaProvider) getPresenter()).getMediaType().isEmpty()) {
                Player activePlayer = this.player;
                if (activePlayer != null && positionTracker != null && activePlayer.getPlaybackState() != 1
                        && this.player.getPlaybackState() != 4) {
                    int currentMediaItemIndex = this.player.getCurrentMediaItemIndex();
                    int duration = (int) this.player.getDuration();
                    int startPositionMs = (int) (this.player.isCurrentMediaItemSeekable()
                            ? Math.max(0L, this.player.getCurrentPosition()) : unsetTime);
                    if (((CastMediaProvider) getPresenter()).getMediaType().equals("0")) {
                        // resumeLocal 1 saves through a local action run on Schedulers.io().
                        // Anything else posts to the server with the api token, profile id, media
                        // item index, position, duration and device id.
                        if (settingsManager.getSettings().getResumeLocal() == 1) {
                            (resume = new Resume(((CastMediaProvider) getPresenter()).getMediaId()))
                                    .setTmdb(((CastMediaProvider) getPresenter()).getMediaId());
                            resume.setDeviceId(PlayerUtils.getDeviceId(getBaseContext()));
                            resume.setMovieDuration(duration);
                            resume.setResumePosition(startPositionMs);
                            // Local records use authManager's user data id as the profile, while
                            // the server save uses MiscUtils.getProfileId.
                            resume.setProfileId(authManager.getUserData().getId());
                            resume.setResumeWindow(currentMediaItemIndex);
                            com.appodeal.ads.services.crash_hunter.internal.b_2 saveAction = new com.appodeal.ads.services.crash_hunter.internal.b_2(this,
                                    13);
                            ArithmeticUtils.writeOutput(Completable.fromAction(saveAction), Schedulers.io(), disposables);
                        } else {
                            // The server reply is ignored, and the subscription is not added to
                            // disposables, so the clear in onBackPressed does not cancel a save
                            // already sent.
                            repository.saveResume(settingsManager.getSettings().apiToken,
                                    MiscUtils.getProfileId(authManager), ((CastMediaProvider) getPresenter()).getMediaId(),
                                    currentMediaItemIndex, startPositionMs, duration,
                                    PlayerUtils.getDeviceId(getBaseContext())).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                                @Override
                                public void onNext(@NotNull Object result) {
                                    Resume savedResume = (Resume) result;
                                }

                                @Override
                                @SuppressLint("ClickableViewAccessibility")
                                public void onError(@NotNull Throwable throwable) {}

                                @Override
                                public void onSubscribe(@NotNull Disposable handle) {}

                                @Override
                                public void onComplete() {}
                            });
                        }
                    } else if (settingsManager.getSettings().getResumeLocal() == 1) {
                        (resume = new Resume(((CastMediaProvider) getPresenter()).getEpisodeTmdb()))
                                .setTmdb(((CastMediaProvider) getPresenter()).getEpisodeTmdb());
                        // Episodes and anime use the episode tmdb as the key, the same key
                        // seekToShowResume and seekToSavedPosition look up.
                        resume.setDeviceId(PlayerUtils.getDeviceId(getBaseContext()));
                        resume.setMovieDuration(duration);
                        resume.setResumePosition(startPositionMs);
                        resume.setProfileId(authManager.getUserData().getId());
                        resume.setResumeWindow(currentMediaItemIndex);
                        ResumeSaveTask saveAction = new ResumeSaveTask(this, 10);
                        ArithmeticUtils.writeOutput(Completable.fromAction(saveAction), Schedulers.io(), disposables);
                    } else {
                        repository.saveResume(settingsManager.getSettings().apiToken, MiscUtils.getProfileId(authManager),
                                ((CastMediaProvider) getPresenter()).getEpisodeTmdb(), currentMediaItemIndex,
                                startPositionMs, duration, PlayerUtils.getDeviceId(getBaseContext()))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer() {
                            @Override
                            public void onNext(@NotNull Object result) {
                                Resume savedResume = (Resume) result;
                            }

                            @Override
                            @SuppressLint("ClickableViewAccessibility")
                            public void onError(@NotNull Throwable throwable) {}

                            @Override
                            public void onSubscribe(@NotNull Disposable handle) {}

                            @Override
                            public void onComplete() {}
                        });
                    }
                }
            }
        }
        // Runs whatever the lock state is: a non-empty fromDownload other than yes also writes
        // history, while null, empty or yes skip it.
        String download = fromDownload;
        if (download != null && !download.isEmpty() && !fromDownload.equals("yes")) {
            saveHistory();
        }
    }

    /**
     * The AdsMediaSource ad callbacks here, through onAdTapped, do nothing.
     */
    @Override
    public void onAdClicked() {}

    @Override
    public void onAdLoadError(AdsMediaSource.AdLoadException error, DataSpec dataSpec) {}

    @Override
    public void onAdPlaybackState(AdPlaybackState adPlaybackState) {}

    @Override
    public void onAdTapped() {}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * Always reports fullscreen.
     */
    @Override
    public boolean isFullscreen() {
        return true;
    }
}
