/*
 * Shows the detail screen for one streaming item, decides whether the user may play it, and sends
 * the chosen link to an embed screen, a cast queue popup, a player-chooser dialog or the in-app
 * player. onCreate takes the stream id from a deep-link URI or from the parcelled "movie" extra
 * and asks the detail view model for it, keeping a loader visible until the observer fills the
 * layout. When the user-state count is not 1, it also starts several ad SDKs and preloads their
 * ads. handlePlayClick chooses between playing at once, offering the subscribe or watch-ads
 * dialog, and a premium-required message, and each show*Ad method calls playMedia after its ad
 * ends, closes or pays out. The castSession field is kept current by the session listener, which
 * is added in onResume and removed in onPause, and it controls both the options-menu items and
 * playMedia's cast branch.
 */
package com.fenlanex.ui.streaming;

import app.ui.listeners.UiHelpers;

import helpers.ActionUtil;
import app.ui.listeners.AdsHelper;
import app.ui.listeners.EpisodeHelpers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ads.AdClickHandler2;
import app.ads.AdErrorToastListener2;
import app.ads.AdOpenedCallback;
import app.ads.AdLoadedCallback;
import ads.StreamClickHandler;

import app.clicks.MultiplexListener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.exoplayer2.analytics.d0_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EmbedActivity;
import com.fenlanex.ui.player.cast.queue.ui.QueueListViewActivity;
import com.fenlanex.ui.player.cast.settings.CastPreference;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.services.banners.BannerView;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import settings.ActivityContext;

import detail.AdClosedPlayCallback;
import detail.SerieDetailsAdapter;
import app.streaming.StreamDetailsClickListener;

import app.player.listeners.SourceSelectClickListener;

import app.ads.callbacks.AdActionClickListener;

import app.util.AppConstants;
import app.util.DialogUtils;
import app.util.PlayerUtils;

import repository.MediaRepository;
import repository.HistoryRepository;

import databinding.ItemStreamDetailBinding;

import app.chooser.PlaybackChoiceClickListener;
import app.chooser.DownloadOptionClickListener;
import app.chooser.LinkClickListener;

import app.ui.click.ActionClickListener;
import app.ui.click.ObserverUtils;

import downloads.DownloadStartListener;

import dagger.android.AndroidInjection;

import links.WebCastClickListener;

import timber.log.Timber;
import cast.CastQueueManager;
import app.media.MediaIntentBuilder;
import queue.QueueMenuClickListener;
import app.model.MediaItem2;
import tasks.CastOverlayTask;

public class StreamingetailsActivity extends AppCompatActivity {
    public static final int requestCode = 0;

    final public static int DEFAULT_FLAG = 0;
    /**
     * Within this class these flags are read only in onResume: a true vpnDetected triggers the
     * action button, a non-null snifferApp ends the task, and a non-null rootApp ends it only when
     * root detection is enabled.
     */
    public boolean vpnDetected; public ApplicationInfo snifferApp; public ApplicationInfo rootApp;
    public boolean shownOnce;
    /**
     * viewModelFactory must be non-null when onCreate builds the two ViewModelProviders, and the
     * injection call at the top of onCreate runs before that.
     */
    public String lastLink; public ViewModelProvider.Factory viewModelFactory;
    public StreamingDetailViewModel detailViewModel;
    public LoginViewModel loginViewModel;
    public ItemStreamDetailBinding binding;
    public Stream stream;
    /**
     * A null value means no Google rewarded ad is ready. loadRewardedAd requests one only while
     * this is null, and both dismissal and a show failure clear it so that a later load can refill
     * it.
     */
    public RewardedAd rewardedAd;
    /**
     * maxInterstitialAd and maxRewardedAd are created only in onCreate's ad branch. startAppAd
     * exists only when a StartApp id is configured. The banner and native fields are released in
     * onDestroy, and currentMedia holds the "movie" intent extra.
     */
    public MaxInterstitialAd maxInterstitialAd; public String lastStreamUrl; public MaxRewardedAd maxRewardedAd; public boolean rewardPending; public StartAppAd startAppAd; public IronSourceBannerLayout ironSourceBanner; public AdView bannerAdView; public MaxAdView maxBannerView; public BannerView unityBannerView; public NativeAd nativeAd; public MaxNativeAdLoader maxNativeLoader; public MaxAd maxAd; public Media currentMedia;
    public boolean adsLoaded = false;
    /** Whether the stream is in the user's favourites (set by the favourite-state observer). */
    public boolean isMovieFav;
    /**
     * castContext is set in onCreate, and dispatchKeyEvent, onPause and onResume dereference it,
     * so they depend on onCreate having finished.
     */
    public CastContext castContext;
    /**
     * mediaRouteItem and queueItem stay null until onCreateOptionsMenu runs, which is why
     * showCastOverlay and onResume check them before use.
     */
    public MenuItem mediaRouteItem;
    public MenuItem queueItem;
    public IntroductoryOverlay castOverlay;
    /**
     * Used as the cast metadata subtitle in showCastQueueMenu.
     */
    public String subtitle;
    /**
     * castSessionListener is final, so the same object added in onResume is the one removed in
     * onPause. userState is passed to EpisodeHelpers.getCount, and the result gates both the ads
     * and playback.
     */
    public AdPolicy adGate; public SharedPreferences preferences; public HistoryRepository adsController; public MediaRepository subscriptionState; public AdConfigProvider userState; public CastSession castSession; public ActivityContext settingsProvider; public CastStateListener castStateListener; public final SessionManagerListener<CastSession> castSessionListener= new CastSessionListener();


    /**
     * Keeps castSession in step with the cast framework and calls invalidateOptionsMenu after each
     * change, so onPrepareOptionsMenu can recompute whether the queue and settings items are
     * visible.
     */
    public class CastSessionListener implements SessionManagerListener {

        @Override
        public void onSessionEnded(Session session, int error) {
            // The stored session is cleared only when the ending session is that same object, so
            // an unrelated session ending does not drop the current one.
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            // A resumed session becomes the current one in the same way as a newly started
            // session.
            castSession = (CastSession) session;

            invalidateOptionsMenu();
        }

        /**
         * Called when session start fails.
         *
         * @param session The session.
         * @param error Error code identifying the failure.
         */
        @Override
        public void onSessionStartFailed(Session session, int error) {
            // A failed start only shows a message and leaves castSession and the menu unchanged.
            Toast.makeText(StreamingetailsActivity.this,getString(R.string.unable_cast),Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSessionStarting(Session session) {
        }

        @Override
        public void onSessionEnding(Session session) {
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            // Storing the session here is what lets playMedia take the cast-queue branch on the
            // next play.
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }
    }

    /**
     * Builds a bottom-anchored, full-size dialog with four player options for one entry of a
     * multi-server video. playMedia calls it when the player chooser is enabled and no cast
     * session is connected. Each option's listener receives this activity, the link, the video
     * entry, the dialog and a numeric mode.
     */
    public final void showPlayerChooserDialog(Media item, String link, MediaItem2 value2) {
        final Dialog dialog =
                new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // The dialog cannot be cancelled, so it closes only through the close button or one of the
        // option handlers.
        dialog.setCancelable(false);
        final WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
        android.support.v4.media.a_2.e(dialog, params);
        // The gravity is BOTTOM, but width and height are both MATCH_PARENT, so the dialog window
        // fills the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        LinearLayout clButterfly = dialog.findViewById(R.id.vlc);
        LinearLayout clVlc = dialog.findViewById(R.id.mxPlayer);
        LinearLayout clWebcast = dialog.findViewById(R.id.easyplexPlayer);

        LinearLayout chromecast = dialog.findViewById(R.id.webCast);



        // The local variable names do not match the view ids they are bound to, so the listener
        // class, not the name, decides what each option does.
        clButterfly.setOnClickListener(new PlaybackChoiceClickListener(StreamingetailsActivity.this,link,value2,dialog, 2));
        clVlc.setOnClickListener(new LinkClickListener(StreamingetailsActivity.this,link,value2,dialog, 4));
        chromecast.setOnClickListener(new DownloadOptionClickListener(StreamingetailsActivity.this,link,value2,dialog, 7));
        // This is the only option whose listener also receives the Media item.
        clWebcast.setOnClickListener(new StreamDetailsClickListener(StreamingetailsActivity.this,item,link,value2,dialog));



        dialog.show();
        // The layout params are applied after show(), so the computed gravity and size take effect
        // on the window as it is displayed.
        dialog.getWindow().setAttributes(params);
        // The dialog, its close button and the params are handed to the shared helper together
        // with mode 13.
        UiHelpers.showDialogWithClick(dialog, 13, dialog.findViewById(R.id.bt_close), params);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Volume keys go to the cast context first, and normal dispatch runs only if it does not
        // consume them.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }


    /**
     * Loading is asynchronous: the callback stores the ad in rewardedAd when it loads, and on
     * failure leaves the field null, so showRewardedAd then reports that no ad is ready. A call
     * made while an ad is already held does nothing.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = AdsHelper.createAdRequest();

            com.google.android.gms.ads.rewarded.RewardedAd.load(this, settingsProvider.getSettings().getAdUnitIdRewarded(),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd ad) {

                            StreamingetailsActivity.this.rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            rewardedAd = null;
                        }
                    });
        }
    }

    /**
     * Applies the same gating in both server modes. A premium item with count 1 plays after
     * adGate.onPremiumPlay. A non-premium item with watchAdsToUnlock 1 and count 0 opens the
     * subscribe dialog. A free item plays when watchAdsToUnlock is 0 or when the count is 1. For
     * example, a premium item with count 0 matches no branch and shows the premium-required
     * message.
     */
    public final void handlePlayClick(Media item) {
        if (settingsProvider.getSettings().getEnableMultiServers() == 1) {
            // Multi-server mode needs at least one entry in the videos list; a null or empty list
            // shows the no-stream dialog.
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                DialogUtils.showNoStreamAvailable(this);
            } else {
                if (item.getPremium() == 1 && EpisodeHelpers.getCount(userState) == 1) {
                    adGate.onPremiumPlay();
                    playMedia(item);
                } else if (settingsProvider.getSettings().getWatchAdsToUnlock() == 1 && item.getPremium() != 1 && EpisodeHelpers.getCount(userState) == 0) {
                    showSubscribeDialog(item);
                } else if (settingsProvider.getSettings().getWatchAdsToUnlock() == 0 && item.getPremium() == 0) {
                    playMedia(item);
                } else if (EpisodeHelpers.getCount(userState) == 1 && item.getPremium() == 0) {
                    playMedia(item);
                } else {
                    DialogUtils.showPremiumRequired(this);
                }
            }
        } else {
            // Single-link mode checks only the item's own link; the videos list is ignored here.
            if (item.getLink() == null || item.getLink().isEmpty()) {
                DialogUtils.showNoStreamAvailable(this);
            } else {
                if (item.getPremium() == 1 && EpisodeHelpers.getCount(userState) == 1) {
                    adGate.onPremiumPlay();
                    playMedia(item);
                } else if (settingsProvider.getSettings().getWatchAdsToUnlock() == 1 && item.getPremium() != 1 && EpisodeHelpers.getCount(userState) == 0) {
                    showSubscribeDialog(item);
                } else if (settingsProvider.getSettings().getWatchAdsToUnlock() == 0 && item.getPremium() == 0) {
                    playMedia(item);
                } else if (EpisodeHelpers.getCount(userState) == 1 && item.getPremium() == 0) {
                    playMedia(item);
                } else {
                    DialogUtils.showPremiumRequired(this);
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, the order dagger-android requires for activities,
        // so the injected fields are ready for the setup that follows.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);


        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.item_stream_detail);


        // The ad SDKs are started and preloaded only when the user-state count is not 1, the same
        // value that lets items play without ads in handlePlayClick.
        if (!(EpisodeHelpers.getCount(userState) == 1)) {
            Appnext.init(this);
            Appodeal.initialize(this, settingsProvider.getSettings().getAppodealAppKey(), Appodeal.REWARDED_VIDEO | Appodeal.INTERSTITIAL | Appodeal.BANNER);
            IronSource.init(this, settingsProvider.getSettings().getIronSourceAppKey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            // The AppLovin interstitial is created only when its unit id is set and
            // EpisodeHelpers.hasNoItems returns false for the settings.
            if (settingsProvider.getSettings().getApplovinInterstitialUnitId() != null && !EpisodeHelpers.hasNoItems(settingsProvider)) {
                maxInterstitialAd = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), this);
                maxInterstitialAd.loadAd();
            }
            // The MAX rewarded ad is prepared only when the configured default rewarded network
            // equals the R.string.applovin text.
            if (getString(R.string.applovin).equals(settingsProvider.getSettings().getDefaultRewardedNetworkAds())) {
                maxRewardedAd = MaxRewardedAd.getInstance(settingsProvider.getSettings().getApplovinRewardUnitId(), this);
                maxRewardedAd.loadAd();
            }
        }
        Intent receivedIntent = getIntent();
        // A deep-link URI takes precedence over this extra. For a URI whose path ends in
        // /stream/42, the id "42" is requested; without a URI, the parcelled Media's id is used.
        currentMedia = receivedIntent.getParcelableExtra("movie");
        // Initialize Cast Context
        castStateListener=new MultiplexListener(this, 12);
        castContext= CastContext.getSharedInstance(this);

        // Both providers are scoped to this activity, so a configuration change returns the same
        // view model instances.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        detailViewModel = provider.get(StreamingDetailViewModel.class);

        ViewModelProvider provider2 = new ViewModelProvider(this, viewModelFactory);
        loginViewModel = provider2.get(LoginViewModel.class);

        Uri movieLink = getIntent().getData();



        if (movieLink != null) {
            detailViewModel.getStreamDetail(movieLink.getLastPathSegment());
        } else if (currentMedia.getId() != null) {

            detailViewModel.getStreamDetail(currentMedia.getId());
        }
        // The loader stays visible, and the content and media-info layouts stay hidden, until the
        // streamDetail observer receives the stream.
        rewardPending = false;
        binding.loader.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.mediaInfoLayout.setVisibility(View.GONE);

        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        detailViewModel.streamDetail.observe(this, new SerieDetailsAdapter(this, 0));

        new DownloadStartListener();

        // Unlike the SDK setup above, the Google rewarded preload runs for every user whenever a
        // unit id is configured.
        if (settingsProvider.getSettings().getAdUnitIdRewarded()!= null) {
            loadRewardedAd();
        }
        // showStartAppRewardedAd dereferences startAppAd, so that path depends on a StartApp id
        // being set here.
        if (settingsProvider.getSettings().getStartAppId() != null) {
            startAppAd = new StartAppAd(this);
        }

        // The status bar is made transparent, and the window draws the system bar backgrounds so
        // the layout can extend behind it.
        PlayerUtils.setupSystemBar(this, true, 0);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);

        // Wiring the cast button sets mediaRouteItem, which showCastOverlay checks right after.
        mediaRouteItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu,
                R.id.media_route_menu_item);
        // The queue item is kept so that onResume can toggle its visibility without waiting for a
        // menu rebuild.
        queueItem = menu.findItem(R.id.action_show_queue);
        showCastOverlay();
        return true;
    }

    /**
     * Releases the ad views and native ads while the binding still exists, then drops the binding.
     * super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {

        if (maxBannerView != null) {
            maxBannerView.destroy();
            maxBannerView = null;
        }
        if (maxAd != null) {
            maxNativeLoader.destroy(maxAd);
            maxAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // The ad container is emptied so that the banner views detach from the layout before the
        // binding is set to null.
        binding.adViewContainer.removeAllViews();
        binding.adViewContainer.removeAllViewsInLayout();
        if (unityBannerView != null) {
            unityBannerView.destroy();
            unityBannerView = null;
        }

        if (startAppAd != null) {
            startAppAd = null;
        }
        if (rewardedAd != null) {
            rewardedAd = null;
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        // These three Appodeal ad types are the same ones passed to Appodeal.initialize in
        // onCreate.
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
        // Glide's in-memory image cache is cleared.
        Glide.get(this).clearMemory();
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both cast items open separate screens. The method returns true for every item, including
        // unknown ones, so the selection is always reported as handled.
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(this, CastPreference.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_show_queue) {
            Intent intent = new Intent(this, QueueListViewActivity.class);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPause() {
        // These removals mirror the additions in onResume, so a paused activity gets no cast
        // callbacks and the next resume does not register the same listener twice.
        castContext.removeCastStateListener(castStateListener);
        castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The queue and settings items are visible only while a cast session is connected. The
        // session listener's invalidateOptionsMenu call makes this run again after each change.
        menu.findItem(R.id.action_show_queue).setVisible(castSession != null
                && castSession.isConnected());
        menu.findItem(R.id.action_settings).setVisible(castSession != null
                && castSession.isConnected());
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        castContext.addCastStateListener(castStateListener);
        castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        // The listener was not registered while paused, so a session that started in the meantime
        // is taken from the session manager here.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        }
        // queueItem is null until the options menu has been created.
        if (queueItem != null) {
            queueItem.setVisible(castSession != null && castSession.isConnected());
        }

        if (settingsProvider.getSettings().getVpnCheck() == 1) {
            if (vpnDetected) {
                // With the VPN check enabled and a VPN detected, the action button is clicked in
                // code and a message is shown.
                binding.actionButton.performClick();
                Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show();


            }
        }

        if (snifferApp != null) {
            Toast.makeText(this, R.string.sniffer_message, Toast.LENGTH_SHORT).show();
            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity();
        }
        if (settingsProvider.getSettings().getRootDetection() == 1) {
            // The root check runs only when the root-detection setting is 1.
            if (rootApp != null) {
                Toast.makeText(this, R.string.root_warning, Toast.LENGTH_SHORT).show();
                finishAffinity();
            }
        }
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Without a cached ad, the method only shows a toast and nothing plays. playMedia runs only
     * from onUserEarnedReward, so closing the ad before earning the reward plays nothing.
     * Dismissal clears the used ad and starts loading the next one.
     */
    public final void showRewardedAd(Media item) {

        if (rewardedAd == null) {
            Toast.makeText(this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
        } else {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // Clearing the ad after a show failure lets the next loadRewardedAd call
                    // request a fresh one.
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {


                    // Preload the next video ad.
                    rewardedAd = null;
                    loadRewardedAd();
                }
            };
            rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    playMedia(item);
                }
            };
            rewardedAd.show(StreamingetailsActivity.this, onUserEarnedRewardListener);
        }
    }

    /**
     * Loads, and shows Appnext Ad
     */
    public final void showRewardedVideo(Media item) {
        //Create an object of RewardedVideo and send context and placement ID to the constructor.
        RewardedVideo rewardedVideo = new RewardedVideo(StreamingetailsActivity.this, settingsProvider.getSettings().getAppNextPlacementId());
        //Load the rewardedVideo
        rewardedVideo.loadAd();
        // Of the callbacks set below, only the closed callback receives the Media item.
        rewardedVideo.showAd();
        //Set the callback when the AppnextAd is loaded successfully
        rewardedVideo.setOnAdLoadedCallback(AdLoadedCallback.ONE_INSTANCE);
        //Set the callback when the AppnextAd is opened
        rewardedVideo.setOnAdOpenedCallback(AdOpenedCallback.ONE_INSTANCE);
        //Set the callback when the AppnextAd is clicked
        rewardedVideo.setOnAdClickedCallback(AdClickHandler2.DETAILS_CLICK);
        //Set the callback when the AppnextAd is closed
        rewardedVideo.setOnAdClosedCallback(new AdClosedPlayCallback(this, item, 0));
        //Set the callback when the AppnextAd fails
        rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener2(this, 2));
        //Set the callback when the AppnextAd video ends
        rewardedVideo.setOnVideoEndedCallback(com.google.android.exoplayer2.w0_2.n);
    }

    /**
     * The ad is shown as soon as it is received. A failed load shows a message, and no playback
     * follows from this path.
     */
    public final void showStartAppRewardedAd(Media item) {
        // The video listener, built with the item, is attached before the load so it is in place
        // when onReceiveAd shows the ad.
        startAppAd.setVideoListener(new d0_2(StreamingetailsActivity.this, item, 6));
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAd.showAd();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                Toast.makeText(StreamingetailsActivity.this, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * playMedia runs only from onInterstitialDismissed. A load error shows a message, and nothing
     * is played.
     */
    public final void showInterstitialAd(Media item) {
        // A new interstitial is built on each call, and only this method's local variable and its
        // listener hold it.
        final InterstitialAd interstitialAd = new InterstitialAd(StreamingetailsActivity.this, settingsProvider.getSettings().getFacebookInterstitialId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback


                playMedia(item);
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                Toast.makeText(StreamingetailsActivity.this, "The ad couldn't be loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // Loading only starts the process; the ad is displayed from onAdLoaded, and playback
        // follows from onInterstitialDismissed.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    /**
     * Play is requested for the placement once its load finishes.
     */
    public final void showVungleAd(Media item) {
        // The placement id is read once, so the play call in onAdLoad uses the same placement that
        // was loaded.
        final String placement = settingsProvider.getSettings().getVunglePlacementId();
        AdConfig adConfig = new AdConfig();
//PlayAd Callback
        PlayAdCallback playAdCallback = new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdStart(String placementReferenceId) {
            }

            @Override
            public void onAdViewed(String placementReferenceId) {
            }

            // Playback starts whether or not wasSuccessfulView is true. Both onError callbacks are
            // empty, so a load or play failure leaves the user with nothing playing.
            @Override
            public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                playMedia(item);
            }


            @Override
            public void onAdEnd(String placementReferenceId) {
            }

            @Override
            public void onAdClick(String placementReferenceId) {
            }

            @Override
            public void onAdRewarded(String placementReferenceId) {
            }

            @Override
            public void onAdLeftApplication(String placementReferenceId) {
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
            }
        };
        //This callback will be called when the ad finishes loading
        LoadAdCallback loadAdCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementReferenceId) {
//Play ad
                Vungle.playAd(placement, adConfig, playAdCallback);
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
            }
        };
//Load Vungle Ad
        Vungle.loadAd(placement, loadAdCallback);
    }



    /**
     * Routes an allowed item to a player. In multi-server mode with server selection on, it lists
     * every source. Otherwise it takes the first video entry and tries, in order: the embed
     * screen, the cast queue popup when a session is connected, the player-chooser dialog, and the
     * in-app player. The single-link branch follows the same order using the item's own fields.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playMedia(Media item) {

        if (settingsProvider.getSettings().getEnableMultiServers() == 1) {


            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                DialogUtils.showNoStreamAvailable(this);
            } else {
                if (settingsProvider.getSettings().getServerDialogSelection() == 1) {
                    // The array has one label per video, so choice i in the dialog corresponds to
                    // videos.get(i). A source with server "S1" and quality "720p" is labelled "S1
                    // - 720p".
                    final String[] DATA = new String[item.getVideos().size()];
                    for (int i = 0; i < item.getVideos().size(); i++) {
                        DATA[i] = item.getVideos().get(i).getServer() + " - " + item.getVideos().get(i).getQuality();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);

                    builder.setTitle(getString(R.string.select_qualities));

                    builder.setCancelable(true);


                    DialogInterface.OnClickListener buttonListener = new SourceSelectClickListener(StreamingetailsActivity.this, item, 1);

                    builder.setItems(DATA, buttonListener);

                    builder.show();
                } else {


                    if (item.getVideos().get(0).getHeader() != null && !item.getVideos().get(0).getHeader().isEmpty()) {
                        // A header or user agent is copied into the static AppConstants fields
                        // only when it is non-empty. An empty value keeps whatever an earlier play
                        // stored there, and the values persist after this screen closes.
                        AppConstants.header = item.getVideos().get(0).getHeader();
                    }
                    if (item.getVideos().get(0).getUserAgent() != null && !item.getVideos().get(0).getUserAgent().isEmpty()) {
                        AppConstants.userAgent = item.getVideos().get(0).getUserAgent();
                    }

                    // The embed check comes before the cast check, so embed sources never go to
                    // the cast popup.
                    if (item.getVideos().get(0).getEmbed() == 1) {
                        openEmbedPlayer(item.getVideos().get(0).getLink());
                    } else {

                       if (castSession != null && castSession.isConnected()) {
                            showCastQueueMenu(item, item.getVideos().get(0).getLink());
                        } else {


                            if (settingsProvider.getSettings().getPlayerChooser() == 1) {

                                showPlayerChooserDialog(item, item.getVideos().get(0).getLink(), item.getVideos().get(0));

                            } else {


                                startPlayerWithSettings(item, item.getVideos().get(0).getLink(), item.getVideos().get(0));

                            }
                        }
                    }


                }

            }
        } else {
            if (item.getLink() == null || item.getLink().isEmpty()) {
                DialogUtils.showNoStreamAvailable(this);
            } else {
                if (item.getEmbed() == 1) {

                    openEmbedPlayer(item.getLink());

                } else {

                    if (castSession != null && castSession.isConnected()) {
                        showCastQueueMenu(item, item.getLink());

                    } else {

                        if (settingsProvider.getSettings().getPlayerChooser() == 1) {

                            // Builds the same bottom dialog layout as showPlayerChooserDialog, but
                            // with single-link listeners that receive no video entry; the webcast
                            // option also receives item.getHls().
                            final Dialog dialog =
                                    new Dialog(this);

                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_bottom_stream);
                            dialog.setCancelable(false);
                            final WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
                            android.support.v4.media.a_2.e(dialog, params);
                            params.gravity = Gravity.BOTTOM;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;

                            LinearLayout clButterfly = dialog.findViewById(R.id.vlc);
                            LinearLayout clVlc = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout clWebcast = dialog.findViewById(R.id.easyplexPlayer);

                            LinearLayout chromecast = dialog.findViewById(R.id.webCast);
                            final Dialog finalDialog2 = dialog;

                            // The link is copied into a final local so all four listeners capture
                            // the same value.
                            final String macguyver = item.getLink();

                            clButterfly.setOnClickListener(new ActionUtil(StreamingetailsActivity.this, macguyver, finalDialog2, 3));
                            clVlc.setOnClickListener(new com.paypal.pyplcheckout.utils.b_2(StreamingetailsActivity.this, macguyver, finalDialog2, 4));
                            chromecast.setOnClickListener(new WebCastClickListener(StreamingetailsActivity.this, macguyver, finalDialog2, 5));
                            clWebcast.setOnClickListener(new StreamClickHandler(StreamingetailsActivity.this,item,macguyver, item.getHls(),finalDialog2));



                            finalDialog2.show();
                            // As in showPlayerChooserDialog, the params are applied only after the
                            // dialog is shown.
                            finalDialog2.getWindow().setAttributes(params);
                            // Here the dialog, its close button and the params go to ObserverUtils
                            // with mode 11.
                            ObserverUtils.showDialogWithClick(finalDialog2, 11, dialog.findViewById(R.id.bt_close), params);
                        } else {

                            // With the chooser off, item.getHls() is passed as startPlayer's third
                            // argument.
                            startPlayer(item, item.getLink(), item.getHls());

                        }
                    }

                }

            }

        }

    }


    /**
     * Packs the id, the type "streaming", the source, the link and the poster into the player key,
     * with no DRM data. The third argument goes into the same position where
     * startPlayerWithSettings passes value.getHls(). The Media itself also travels as the "movie"
     * extra.
     */
    public final void startPlayer(Media m, String movieLinkId, int season) {
        String poster = m.getPosterPath();
        String source = m.getSource();
        Intent intent = new Intent(StreamingetailsActivity.this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(m.getId(), null, null, "streaming", source, movieLinkId, poster, null, null, null, null, null, null, null, null, null, null, season, null, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        intent.putExtra("movie", m);
        startActivity(intent);
    }

    /**
     * The embed screen receives only the link, under the "link" extra.
     */
    public final void openEmbedPlayer(String movieLinkId) {
        Intent intent = new Intent(StreamingetailsActivity.this, EmbedActivity.class);
        intent.putExtra("link", movieLinkId);
        startActivity(intent);
    }

    /**
     * Offers two actions: the go-pro view with mode 15, and the watch-ads view, which also
     * receives the item to play. The dialog cannot be cancelled. Unlike the chooser dialogs,
     * show() is never called here; display is left to ObserverUtils.showDialogWithClick.
     */
    public final void showSubscribeDialog(Media item) {

        final Dialog dialog = new Dialog(this);
        final Dialog finalDialog1 = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        final WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0, dialog.getWindow());
        android.support.v4.media.a_2.e(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;


        View clSubscribe = dialog.findViewById(R.id.text_view_go_pro);


        View clWatchAds = dialog.findViewById(R.id.view_watch_ads_to_play);


        clSubscribe.setOnClickListener(new ActionClickListener(this, finalDialog1, 15));

        clWatchAds.setOnClickListener(new AdActionClickListener(this, item, finalDialog1, 2));


        ObserverUtils.showDialogWithClick(finalDialog1, 10, dialog.findViewById(R.id.bt_close), params);
    }

    public final void showCastOverlay() {
        // Any existing overlay is removed first, so repeated menu creation does not stack
        // overlays.
        if (castOverlay != null) {
            castOverlay.remove();
        }
        if ((mediaRouteItem != null) && mediaRouteItem.isVisible()) {
            // Posting with zero delay queues the overlay task on the main thread, so it runs after
            // the current menu setup returns. It is posted only when the media route item exists
            // and is visible.
            new Handler(Looper.getMainLooper()).postDelayed(new CastOverlayTask(this, 8), 0);
        }
    }

    /**
     * Builds live-stream cast metadata from the title, subtitle and poster, then shows an
     * add-to-queue popup anchored to the media-info layout. It returns with a log entry, and no
     * popup, when no session is connected or the session has no remote media client.
     */
    public final void showCastQueueMenu(Media media, String link) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, media.getTitle());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        movieMetadata.addImage(new WebImage(Uri.parse(media.getPosterPath())));
        MediaInfo mMediaInfo = new MediaInfo
                .Builder(link)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(movieMetadata).build();


        // The session is read again from the shared context, and this local shadows the field, so
        // the check below uses the framework's current state.
        CastSession castSession =
                CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if ((castSession == null) || !castSession.isConnected()) {
            Timber.tag("MovieDetailsActivity")
                    .w("showQueuePopup(): not connected to a cast device");
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Timber.tag("MovieDetailsActivity").w("showQueuePopup(): null RemoteMediaClient");
            return;
        }

        CastQueueManager castQueueManager = CastQueueManager.getInstance(this);

        PopupMenu popup = new PopupMenu(this, binding.mediaInfoLayout);
        // Inflate the menu and add it to the Popup
        MenuInflater inflater = popup.getMenuInflater();
        // The detached menu is used when the queue manager reports detached or holds zero items;
        // otherwise the regular add-to-queue menu is inflated.
        inflater.inflate(castQueueManager.detached || (castQueueManager.getCount() == 0) ?
                R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());

        // The listener receives the prepared MediaInfo and the remote client, so the chosen queue
        // action can load this link on the receiver.
        popup.setOnMenuItemClickListener(new QueueMenuClickListener(this, mMediaInfo, remoteMediaClient, media, settingsProvider));
        popup.show();

    }
    /**
     * Unlike the first-entry path in playMedia, this writes a non-empty header or user agent into
     * the settings object. It then passes the entry's HLS flag and its DRM UUID, license URI and
     * DRM flag through the player key, which startPlayer leaves empty.
     */
    public final void startPlayerWithSettings(Media m, String link, MediaItem2 value) {
        if (value.getHeader() != null && !value.getHeader().isEmpty()) {
            settingsProvider.getSettings().setHeader(value.getHeader());
        }
        if (value.getUserAgent() != null && !value.getUserAgent().isEmpty()) {
            settingsProvider.getSettings().setUserAgent(value.getUserAgent());
        }
        String poster = m.getPosterPath();
        String source = m.getSource();
        Intent intent = new Intent(StreamingetailsActivity.this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", MediaIntentBuilder.create(m.getId(), null, null, "streaming", source, link, poster, null, null, null, null, null, null, null, null, null, null, value.getHls(), null, null, null, 0, 0, null, null, 0.0f, value.getDrmUuid(), value.getDrmLicenseUri(), value.getDrm()));
        intent.putExtra("movie", m);
        startActivity(intent);
    }

}
