/*
 * Routes one View click to one of sixteen numbered actions or a fallback, chosen by the integer
 * given at construction, so a single listener class can serve many screens. Each branch casts the
 * stored target and payload to the types it expects. A caller must therefore pair an action number
 * with matching objects, or the click fails with a ClassCastException. Branches open detail or
 * store pages, build bottom dialogs whose buttons get further listeners, start repository or
 * resolver work on the io scheduler with results observed on the main thread, or pick an ad
 * network by its configured name before gated content continues. The listener keeps no state
 * beyond its three final fields, so one instance can handle repeated clicks.
 */
package app.ui.click;

import app.ads.AdClickHandler;
import app.ads.AdErrorToastListener;
import app.ads.AdLoadCallback;
import app.ads.AdLoadedCallback;
import app.ads.AdOpenedCallback;
import app.ads.AdmobEpisodeFullScreenCallback;
import app.ads.AppodealEpisodeCallback;
import app.ads.QualitySelectionCallback2;
import app.ui.listeners.DismissClickListener2;
import app.ads.EmptyIronSourceRewardListener;
import app.ads.EmptyMaxRewardedListener;
import app.ads.EpisodesAdapter;
import app.ads.FacebookEpisodeInterstitialListener;
import app.ads.FeaturedAdapter;
import app.ads.MovieDetailsNavigator;
import app.ads.MediaListAdapter;
import app.ads.MediaAdapter2;
import app.ads.StartAppDisplayListener;
import app.ads.UnityRewardListener;
import app.ads.VungleEpisodeCallback;
import app.ads.callbacks.AdController;
import app.ads.callbacks.MediaAccessObserver;
import app.favorites.AnimeAdapter;
import app.fragment.AdDisplayClickListener;
import app.prefs.AppPreferences;
import app.ui.listeners.DetailsDismissClickListener;
import app.ui.listeners.DialogClickListener3;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.MenuActionClickListener;
import ads.callbacks.MultiActionClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.analytics.a0_2;
import com.google.android.exoplayer2.analytics.c0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.casts.CastDetailsActivity;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileListAdapter;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.settings.SettingsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.DialogUtils;
import utils.NetworkUtils;
import app.util.PlayerUtils;
import person.CastMember;
import viewmodel.DownloadManagerController;
import files.FileItem;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import resolve.PlaybackResolver;
import resolve.ResolveHost;
import resolve.ResolveRunnable;
import streams.StreamEntry;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

/** Click listener that runs one of several actions, chosen by {@code actionId}, on the given target and payload. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 15 each have their own branch. Any other
     * value, such as the 16 passed in branch 14, falls through to the default branch.
     */
    public final int actionId;
    /**
     * The object the action works on, such as an activity, a view holder, a resolver host or a
     * Context. Its required runtime type depends on actionId.
     */
    public final Object target;
    /**
     * The data for the action, such as a Media, a FileItem or the Dialog to dismiss afterwards.
     * Its required type also depends on actionId.
     */
    public final Object payload;
    /**
     * The arguments come in the order target, payload, then action number. Swapping target and
     * payload still compiles, but it throws on the first click because of the casts in onClick.
     */
    public ActionClickListener(Object target, Object payload, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        // Only the stored fields drive the choice; the clicked view is never read, so behaviour is
        // the same whichever view the listener is attached to.
        switch (actionId) {
            case 0: {
                // Opens the cast member's page on facebook.com through an ACTION_VIEW intent,
                // which any browser or app that handles that URL can receive. When no link is set,
                // a toast is shown instead.
                CastDetailsActivity activity = (CastDetailsActivity) target;
                CastMember artiste = (CastMember) payload;
                int i = CastDetailsActivity.STATE_FLAG;
                Objects.requireNonNull(activity);
                if (artiste.getFacebookLink() != null) {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.facebook.com/" + artiste.getFacebookId())));
                } else {
                    // Without a link, nothing is launched; the user only sees a short toast.
                    Toast.makeText(activity, "No Facebook Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                // Starts resolving the chosen stream for the add-download dialog. This only
                // happens when the host has a result listener registered; otherwise the click does
                // nothing.
                ResolveHost resolveHost = (ResolveHost) target;
                StreamEntry streamEntry = (StreamEntry) payload;
                ResolveHost.ResultListener resultListener = resolveHost.resultListener;
                if (resultListener != null) {
                    // This cast requires that the registered listener holds an AddDownloadDialog
                    // in that field. Any other object throws a ClassCastException.
                    AddDownloadDialog addDownloadDialog = (AddDownloadDialog) ((a0_2) resultListener).c;
                    CompositeDisposable bus = addDownloadDialog.disposables;
                    PlaybackResolver playbackResolver = addDownloadDialog.resolver;
                    Objects.requireNonNull(playbackResolver);
                    // If the entry carries the same user agent the resolver currently uses, the
                    // resolver's agent is replaced before resolving. It takes the custom agent
                    // from settings, or the preferences value when no custom agent is set.
                    if (streamEntry.userAgent.equals(playbackResolver.params.userAgent)) {
                        String userAgent = playbackResolver.settings.getCustomUserAgent();
                        if (userAgent == null) {
                            userAgent =
                                    ((AppPreferences) playbackResolver.preferences).getUserAgent();
                        }
                        playbackResolver.params.userAgent = userAgent;
                    }
                    // The resolve work is wrapped in a Completable that runs on the io scheduler.
                    // The subscription goes into the dialog's CompositeDisposable, so disposing
                    // that bag cancels any work still pending.
                    ResolveRunnable task = new ResolveRunnable(playbackResolver, streamEntry);
                    bus.add(
                            Completable.fromRunnable(task)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe());
                }
                break;
            }
            case 2: {
                // Handles a tap on a file picker row. A ".." row moves up one folder, type 0
                // enters a folder, and type 1 returns the file to the caller when the picker's
                // show mode is 0.
                FileListAdapter.FileRowBinder.FileRow fileRow = (FileListAdapter.FileRowBinder.FileRow) target;
                FileItem fileItem = (FileItem) payload;
                int i = FileListAdapter.FileRowBinder.ROW_TYPE;
                if (fileRow != null) {
                    // The row object itself must be the FileManagerDialog, since it is cast
                    // straight to that class.
                    FileManagerDialog fileManagerDialog = (FileManagerDialog) fileRow;
                    if (fileItem.name.equals("..")) {
                        try {
                            DownloadManagerController downloadManagerController = fileManagerDialog.controller;
                            String currentPath = downloadManagerController.state.currentPath;
                            // If there is no current path, a ".." tap is ignored without any
                            // message.
                            if (currentPath != null) {
                                File file = new File(currentPath);
                                // The parent's readability is checked before navigating, so the
                                // picker does not move into a folder it cannot list. The
                                // SecurityException thrown here is caught below and shown as a
                                // permission message.
                                if (!file.getParentFile().canRead()) {
                                    throw new SecurityException("Permission denied");
                                }
                                downloadManagerController.navigateTo(file.getParent());
                            }
                        } catch (SecurityException e) {
                            fileManagerDialog.showPermissionDenied();
                        }
                    } else {
                        int type = fileItem.type;
                        // Example: a row named "Movies" with type 0 calls openDirectory("Movies").
                        // A SecurityException shows the denied message. An IOException is logged
                        // with its stack trace and passed to showError.
                        if (type == 0) {
                            try {
                                fileManagerDialog.controller.openDirectory(fileItem.name);
                            } catch (SecurityException e) {
                                fileManagerDialog.showPermissionDenied();
                            } catch (IOException e) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                fileManagerDialog.showError(e);
                            }
                        } else if (type == 1 && fileManagerDialog.controller.config.showMode == 0) {
                            // The result is prepared before the file check, so this call still
                            // runs when the check below fails.
                            fileManagerDialog.prepareResult();
                            String fileName = fileItem.name;
                            Intent intent = new Intent();
                            try {
                                String currentPath = fileManagerDialog.controller.state.currentPath;
                                Uri data = null;
                                // When the current path is null, the result Intent carries null
                                // data instead of a file Uri.
                                if (currentPath != null) {
                                    File file = new File(currentPath, fileName);
                                    if (!file.canRead()) {
                                        throw new SecurityException("Permission denied");
                                    }
                                    data = Uri.fromFile(file);
                                }
                                intent.setData(data);
                            } catch (SecurityException e) {
                                fileManagerDialog.showPermissionDenied();
                                // Returning here leaves the picker open and sets no result.
                                return;
                            }
                            // -1 is Activity.RESULT_OK. The picker closes right after handing the
                            // file Uri back to whoever opened it.
                            fileManagerDialog.setResult(-1, intent);
                            fileManagerDialog.finish();
                        }
                    }
                }
                break;
            }
            case 3: {
                // Shows a rewarded ad before an episode is unlocked. The network is picked by
                // comparing the configured rewarded network name with string resources. Each
                // network's listeners receive the episode so they can carry on after the ad.
                EpisodesAdapter.QualityResultListener qualityResultListener = (EpisodesAdapter.QualityResultListener) target;
                LatestEpisodes latestEpisode = (LatestEpisodes) payload;
                // The name is read once. If it matches none of the resources below, only the toast
                // appears and no ad is requested.
                String activeAdNetwork = qualityResultListener.outer.settingsManager.getSettings().getRewardedAdNetwork();
                Toast.makeText(qualityResultListener.outer.context, "Assista o anúncio para Liberar", Toast.LENGTH_SHORT).show();
                // In this branch the rewarded instance is fetched on each click and loaded. It is
                // shown only if it is already ready at that moment. The listener carrying the
                // episode is attached after those calls.
                if (qualityResultListener.outer.context.getString(R.string.applovin).equals(activeAdNetwork)) {
                    qualityResultListener.outer.maxRewardedAd = MaxRewardedAd.getInstance(qualityResultListener.outer.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) qualityResultListener.outer.context);
                    qualityResultListener.outer.maxRewardedAd.loadAd();
                    if (qualityResultListener.outer.maxRewardedAd.isReady()) {
                        qualityResultListener.outer.maxRewardedAd.showAd();
                    }
                    qualityResultListener.outer.maxRewardedAd.setListener(new EmptyMaxRewardedListener(qualityResultListener, latestEpisode));
                } else if (qualityResultListener.outer.context.getString(R.string.vungle).equals(activeAdNetwork)) {
                    // Load and play are issued back to back with the same placement id. The load
                    // callback gets only the holder, while the play callback also gets the
                    // episode.
                    Vungle.loadAd(qualityResultListener.outer.settingsManager.getSettings().getVunglePlacementId(), new AdLoadCallback(qualityResultListener));
                    Vungle.playAd(qualityResultListener.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VungleEpisodeCallback(qualityResultListener, latestEpisode));
                } else if (qualityResultListener.outer.context.getString(R.string.ironsource).equals(activeAdNetwork)) {
                    // Load and show run before the listener is set. Only the listener set
                    // afterwards receives the episode.
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(qualityResultListener.outer.settingsManager.getSettings().getIronsourcePlacementName());
                    IronSource.setRewardedVideoListener(
                            new EmptyIronSourceRewardListener(qualityResultListener, latestEpisode));
                } else if (qualityResultListener.outer.context.getString(R.string.appnext).equals(activeAdNetwork)) {
                    // A null placement id skips this network entirely, so the user sees only the
                    // toast.
                    if (qualityResultListener.outer.settingsManager.getSettings().getAppnextPlacementId() != null) {
                        qualityResultListener.outer.appnextRewardedVideo =
                                new RewardedVideo(qualityResultListener.outer.context,
                                        qualityResultListener.outer.settingsManager.getSettings().getAppnextPlacementId());
                        qualityResultListener.outer.appnextRewardedVideo.loadAd();
                        qualityResultListener.outer.appnextRewardedVideo.showAd();
                        qualityResultListener.outer.appnextRewardedVideo.setOnAdLoadedCallback(
                                AdLoadedCallback.ZERO_INSTANCE);
                        qualityResultListener.outer.appnextRewardedVideo.setOnAdOpenedCallback(
                                AdOpenedCallback.ZERO_INSTANCE);
                        qualityResultListener.outer.appnextRewardedVideo.setOnAdClickedCallback(
                                AdClickHandler.FIRST);
                        // Only the closed callback carries the episode, so closing the ad is what
                        // hands control back through onAdClosed. The other callbacks are shared
                        // constants or a toast-on-error listener.
                        qualityResultListener.outer.appnextRewardedVideo.setOnAdClosedCallback(
                                () -> qualityResultListener.onAdClosed(latestEpisode));
                        qualityResultListener.outer.appnextRewardedVideo.setOnAdErrorCallback(
                                new AdErrorToastListener(qualityResultListener));
                        qualityResultListener.outer.appnextRewardedVideo.setOnVideoEndedCallback(x0_2.n);
                    }
                } else if (qualityResultListener.outer.context.getString(R.string.startapp).equals(activeAdNetwork)) {
                    // The display listener passed to showAd is the only object here that receives
                    // the episode.
                    qualityResultListener.outer.startAppAd.loadAd();
                    qualityResultListener.outer.startAppAd.showAd(
                            new StartAppDisplayListener(qualityResultListener, latestEpisode));
                } else if (qualityResultListener.outer.context.getString(R.string.unityads).equals(activeAdNetwork)) {
                    // The adapter's context must be a BaseActivity, because it is cast to one to
                    // host the ad.
                    UnityAds.show(
                            (BaseActivity) qualityResultListener.outer.context,
                            qualityResultListener.outer.settingsManager.getSettings().getUnityPlacementId(),
                            new UnityRewardListener(qualityResultListener, latestEpisode));
                } else if (qualityResultListener.outer.context.getString(R.string.admob).equals(activeAdNetwork)) {
                    // This rewarded ad is never loaded in this branch; it must already be stored
                    // on the adapter. A null field only produces a toast saying the ad is not
                    // ready.
                    if (qualityResultListener.outer.rewardedAd == null) {
                        Toast.makeText(qualityResultListener.outer.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback gets only the holder. The episode goes to the
                        // object passed to show.
                        qualityResultListener.outer.rewardedAd.setFullScreenContentCallback(
                                new AdmobEpisodeFullScreenCallback(qualityResultListener));
                        qualityResultListener.outer.rewardedAd.show(
                                (BaseActivity) qualityResultListener.outer.context,
                                new c0_2(qualityResultListener, latestEpisode, 6));
                    }
                } else if (qualityResultListener.outer.context.getString(R.string.facebook).equals(activeAdNetwork)) {
                    // A new interstitial is created on each click. This code only loads it, with a
                    // listener attached that also receives the ad instance and the episode; no
                    // show call appears here.
                    InterstitialAd facebookInterstitialAd = new InterstitialAd(
                            qualityResultListener.outer.context,
                            qualityResultListener.outer.settingsManager.getSettings().getFacebookPlacementId());
                    FacebookEpisodeInterstitialListener listener = new FacebookEpisodeInterstitialListener(
                            qualityResultListener, facebookInterstitialAd, latestEpisode);
                    facebookInterstitialAd.loadAd(
                            facebookInterstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (qualityResultListener.outer.context.getString(R.string.appodeal).equals(activeAdNetwork)) {
                    Appodeal.show(
                            (BaseActivity) qualityResultListener.outer.context,
                            128);
                    // The rewarded callbacks carrying the episode are registered after show is
                    // called.
                    Appodeal.setRewardedVideoCallbacks(
                            new AppodealEpisodeCallback(qualityResultListener, latestEpisode));
                }
                break;
            }
            case 4: {
                // Fetches full details for a featured item. The id is turned into a String and
                // sent with the stored access token. The request runs on io, and
                // MovieDetailsNavigator receives the result on the main thread.
                FeaturedAdapter.AdsListener adsListener = (FeaturedAdapter.AdsListener) target;
                Featured featured = (Featured) payload;
                // share() makes the stream multicast, although only one subscriber is attached
                // here.
                adsListener.outer.repository.api.getMediaDetail(String.valueOf(featured.getFeaturedId()),
                        adsListener.outer.tokenManager.getToken().accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).share().subscribe(new MovieDetailsNavigator(adsListener));
                break;
            }
            case 5: {
                // Opens AnimeDetailsActivity for the tapped media and passes it as the "movie"
                // extra. That putExtra call compiles only because Media is Parcelable or
                // Serializable.
                MediaListAdapter.MediaViewHolder mediaViewHolder = (MediaListAdapter.MediaViewHolder) target;
                Media movie = (Media) payload;
                int i = MediaListAdapter.MediaViewHolder.TYPE_DEFAULT;
                Objects.requireNonNull(mediaViewHolder);
                Intent intent = new Intent(mediaViewHolder.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", movie);
                mediaViewHolder.outer.context.startActivity(intent);
                break;
            }
            case 6: {
                // Opens an external cast app's store listing through the host adapter's context,
                // then dismisses the prompt dialog passed as payload.
                QualitySelectionCallback2 castAppPrompt = (QualitySelectionCallback2) target;
                Dialog dialog = (Dialog) payload;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=de.stefanpledl.localcast"));
                castAppPrompt.host.outer.context.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 7: {
                // Same flow as branch 5, except it opens MovieDetailsActivity with the "movie"
                // extra.
                MediaAdapter2.MediaViewHolder mediaViewHolder = (MediaAdapter2.MediaViewHolder) target;
                Media movie = (Media) payload;
                int i = MediaAdapter2.MediaViewHolder.ITEM_TYPE;
                Objects.requireNonNull(mediaViewHolder);
                Intent intent = new Intent(mediaViewHolder.outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                mediaViewHolder.outer.context.startActivity(intent);
                break;
            }
            case 8: {
                // Builds a report dialog for the current title. It fills in the title text and
                // poster and wires the close button. The report button gets the activity, the
                // input field, the title and the dialog, so its listener can read the typed text
                // and close the dialog.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                Media media = (Media) payload;
                int i = MovieDetailsActivity.NO_FLAGS;
                Objects.requireNonNull(movieDetailsActivity);
                String movieTitle = media.getTitle();
                String moviePoster = media.getPosterPath();
                Dialog viewDialog = new Dialog(movieDetailsActivity);
                // 1 is Window.FEATURE_NO_TITLE. Android requires this request before
                // setContentView and throws if it comes later.
                viewDialog.requestWindowFeature(1);
                viewDialog.setContentView(R.layout.dialog_report);
                viewDialog.setCancelable(false);
                // A transparent background lets the layout's own shape and corners show through.
                viewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(viewDialog.getWindow().getAttributes());
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sizes. The params are
                // copied from the window first, so every other attribute keeps its current value.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                EditText reportEditText = (EditText) viewDialog.findViewById(R.id.et_post);
                TextView movieTitleTextView = (TextView) viewDialog.findViewById(R.id.movietitle);
                ImageView imageView = (ImageView) viewDialog.findViewById(R.id.image_movie_poster);
                movieTitleTextView.setText(movieTitle);
                PlayerUtils.loadImage(movieDetailsActivity, imageView, moviePoster);
                viewDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(viewDialog, 6));
                viewDialog.findViewById(R.id.view_report).setOnClickListener(new DialogClickListener3(movieDetailsActivity, reportEditText, movieTitle, viewDialog));
                viewDialog.show();
                viewDialog.getWindow().setAttributes(params);
                // setOnClickListener replaces the earlier close listener, so this
                // DismissClickListener is the one left on the button.
                viewDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(viewDialog, 2));
                viewDialog.show();
                viewDialog.getWindow().setAttributes(params);
                break;
            }
            case 9: {
                // Decides what a play tap does for a title opened from a notification. If the
                // media has no videos (null or empty), a no-stream dialog is shown.
                MovieNotificationLaunchActivity launchActivity = (MovieNotificationLaunchActivity) target;
                Media movie = (Media) payload;
                int i = MovieNotificationLaunchActivity.STATE_FLAG;
                Objects.requireNonNull(launchActivity);
                if (movie.getVideos() != null && !movie.getVideos().isEmpty()) {
                    // Example traces: premium 1 with subscribed 1 opens the ad gate and plays.
                    // Premium 0 with ad unlock 1 and subscribed 0 shows the subscribe dialog. Ad
                    // unlock 0 with premium 0 plays. Subscribed 1 with premium 0 plays. Premium 1
                    // with subscribed 0 falls to the premium-required dialog.
                    if (movie.getPremium() == 1 && launchActivity.authManager.getAuth().getSubscribed().intValue() == 1) {
                        launchActivity.adGate.open();
                        launchActivity.handlePlayClick(movie);
                    } else if (launchActivity.settingsManager.getSettings().getAdUnlockEnabled() == 1 && movie.getPremium() != 1
                            && launchActivity.authManager.getAuth().getSubscribed().intValue() == 0) {
                        // This bottom dialog offers three choices: the go-pro button (menu
                        // listener with mode 7), a watch-ads button that receives the movie and
                        // the dialog, and a close button that dismisses.
                        Dialog subscribeDialog = new Dialog(launchActivity);
                        subscribeDialog.requestWindowFeature(1);
                        subscribeDialog.setContentView(R.layout.dialog_subscribe);
                        subscribeDialog.setCancelable(false);
                        subscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams subscribeParams = new WindowManager.LayoutParams();
                        subscribeParams.copyFrom(subscribeDialog.getWindow().getAttributes());
                        subscribeParams.gravity = 80;
                        subscribeParams.width = -1;
                        subscribeParams.height = -1;
                        subscribeDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MenuActionClickListener(launchActivity, subscribeDialog, 7));
                        subscribeDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new MultiActionClickListener(launchActivity, movie, subscribeDialog, 0));
                        subscribeDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(subscribeDialog, 3));
                        // The dialog is not shown while the activity is finishing, which avoids
                        // adding a window to an activity on its way out. The window attributes are
                        // still set in either case.
                        if (!launchActivity.isFinishing()) {
                            subscribeDialog.show();
                        }
                        subscribeDialog.getWindow().setAttributes(subscribeParams);
                    } else if (launchActivity.settingsManager.getSettings().getAdUnlockEnabled() == 0 && movie.getPremium() == 0) {
                        launchActivity.handlePlayClick(movie);
                    } else if (launchActivity.authManager.getAuth().getSubscribed().intValue() == 1 && movie.getPremium() == 0) {
                        launchActivity.handlePlayClick(movie);
                    } else {
                        DialogUtils.showPremiumRequired(launchActivity);
                    }
                } else {
                    DialogUtils.showNoStreamAvailable(launchActivity);
                }
                break;
            }
            case 10: {
                // Builds a bottom dialog asking whether to remove the tapped anime from the
                // watching history.
                AnimeAdapter.AnimeViewHolder animeViewHolder = (AnimeAdapter.AnimeViewHolder) target;
                Animes anime = (Animes) payload;
                int i = AnimeAdapter.AnimeViewHolder.viewType;
                Objects.requireNonNull(animeViewHolder);
                Dialog removeDialog = new Dialog(animeViewHolder.outer.context);
                removeDialog.requestWindowFeature(1);
                removeDialog.setContentView(R.layout.dialog_remove_movie_from_history);
                removeDialog.setCancelable(false);
                removeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(removeDialog.getWindow().getAttributes());
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView titleTextView = (TextView) removeDialog.findViewById(R.id.movietitle);
                TextView overviewTextView = (TextView) removeDialog.findViewById(R.id.text_overview_label);
                titleTextView.setText(anime.getName());
                // The message is two string resources joined around the name. For a name X, it
                // reads prefix, a space, X, then the suffix with no space added before it.
                overviewTextView.setText(animeViewHolder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + anime.getName() + animeViewHolder.outer.context.getString(R.string.from_your_history));
                // Confirming is delegated to AdDisplayClickListener in mode 1, which receives the
                // holder, the anime and the dialog. Cancel only dismisses.
                removeDialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDisplayClickListener(animeViewHolder, anime, removeDialog, 1));
                removeDialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogListener(removeDialog, 5));
                removeDialog.show();
                removeDialog.getWindow().setAttributes(lp);
                removeDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(removeDialog, 4));
                removeDialog.show();
                removeDialog.getWindow().setAttributes(lp);
                break;
            }
            case 11: {
                // Looks up the media by id through the repository on io. The result goes to a
                // MediaAccessObserver on the main thread, which holds both the handler and the
                // original movie.
                AdController.AdRequestHandler adRequestHandler = (AdController.AdRequestHandler) target;
                Media movie = (Media) payload;
                adRequestHandler.outer.mediaRepository.fetchById(movie.getId()).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaAccessObserver(adRequestHandler, movie));
                break;
            }
            case 12: {
                // Opens an external video player's store listing, then dismisses the dialog passed
                // as payload.
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                int i = EpisodeDetailsActivity.STATE_FLAG;
                Objects.requireNonNull(episodeDetailsActivity);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc"));
                episodeDetailsActivity.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 13: {
                // Clears the viewing history, confirms with a toast, and closes the confirmation
                // dialog.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Dialog dialog = (Dialog) payload;
                settingsActivity.historyRepository.clearHistory();
                Toast.makeText(settingsActivity, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            case 14: {
                // The "wifi_check" preference defaults to false. The wifi dialog appears only when
                // the user has enabled it and the device is not on wifi; in that case no playback
                // or gating happens on this tap.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                Media movie = (Media) payload;
                if (streamingetailsActivity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(streamingetailsActivity)) {
                    Dialog dialogAbout = new Dialog(streamingetailsActivity);
                    dialogAbout.requestWindowFeature(1);
                    dialogAbout.setContentView(R.layout.dialog_about_wifi);
                    dialogAbout.setCancelable(true);
                    dialogAbout.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lpAbout = new WindowManager.LayoutParams();
                    lpAbout.copyFrom(dialogAbout.getWindow().getAttributes());
                    // -2 is WRAP_CONTENT. Unlike the other dialogs here, gravity is left unchanged
                    // and the dialog can be cancelled.
                    lpAbout.width = -2;
                    lpAbout.height = -2;
                    View getCode = dialogAbout.findViewById(R.id.bt_getcode);
                    View btclose = dialogAbout.findViewById(R.id.bt_close);
                    // The get-code button reuses this class with action 16. That value has no
                    // case, so it reaches the default branch, which opens SettingsActivity and
                    // dismisses this dialog.
                    getCode.setOnClickListener(new ActionClickListener(streamingetailsActivity, dialogAbout, 16));
                    btclose.setOnClickListener(new DetailsDismissClickListener(dialogAbout, 9));
                    dialogAbout.show();
                    dialogAbout.getWindow().setAttributes(lpAbout);
                } else if (movie.getVip() == 1 && streamingetailsActivity.userState.getAuth().getSubscribed().intValue() == 1) {
                    streamingetailsActivity.adGate.open();
                    streamingetailsActivity.handlePlayClick(movie);
                } else if (streamingetailsActivity.settingsProvider.getSettings().getAdUnlockEnabled() == 1 && movie.getVip() != 1
                        && streamingetailsActivity.userState.getAuth().getSubscribed().intValue() == 0) {
                    streamingetailsActivity.showSubscribeDialog(movie);
                } else if (streamingetailsActivity.settingsProvider.getSettings().getAdUnlockEnabled() == 0 && movie.getVip() == 0) {
                    streamingetailsActivity.handlePlayClick(movie);
                } else if (streamingetailsActivity.userState.getAuth().getSubscribed().intValue() == 1 && movie.getVip() == 0) {
                    streamingetailsActivity.handlePlayClick(movie);
                } else {
                    DialogUtils.showPremiumRequired(streamingetailsActivity);
                }
                break;
            }
            case 15: {
                // Opens SettingsActivity from the streaming screen, then dismisses the dialog
                // passed as payload.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                Dialog dialog = (Dialog) payload;
                int i = StreamingetailsActivity.DEFAULT_FLAG;
                Objects.requireNonNull(streamingetailsActivity);
                streamingetailsActivity.startActivity(new Intent(streamingetailsActivity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            default: {
                // Handles every action number without its own case, including 16. The target must
                // be a Context and the payload a Dialog.
                Context context = (Context) target;
                Dialog dialog = (Dialog) payload;
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
        }
    }
}
