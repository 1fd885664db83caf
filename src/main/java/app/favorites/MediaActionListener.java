/*
 * Handles a click on a dialog button for one list item and runs one of four actions picked by
 * kind. Kind 0 removes an anime from favorites through the repository service and reports the
 * result through WatchlistRemoveCallback. Kind 1 runs a g0_2 action for a Series on the io
 * scheduler. Kind 2 shows an interstitial from the network named in the player settings, with
 * listeners that receive the Media. Any other kind shows a rewarded ad for a History entry. Every
 * path ends by dismissing the dialog passed in.
 */
package app.favorites;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdClickHandler2;
import app.ads.AdOpenedCallback;
import app.ads.AdLoadedCallback;
import app.ads.callbacks.AdClickHandler;
import app.ads.callbacks.AdMobLoadCallback;
import app.ads.callbacks.AdOpenAction;
import app.ads.callbacks.AppnextCloseListener;
import app.ads.callbacks.AppnextErrorCallback;
import app.ads.callbacks.AppnextLoadCallback;
import app.ads.callbacks.AppodealInterstitialListener2;
import app.ads.callbacks.FacebookInterstitialListener4;
import app.ads.callbacks.InterstitialAdAdapter;
import app.ads.callbacks.IronSourceInterstitialListener;
import app.ads.callbacks.MaxInterstitialListener2;
import app.ads.callbacks.StartAppDisplayListener;
import app.ads.callbacks.UnityAdsListener;
import app.ads.callbacks.VungleAdCallback;
import player.CastMediaProvider;
import app.player.options.AppLovinRewardListener;
import app.player.options.AppodealRewardListener;
import app.player.options.AppnextErrorListener;
import app.player.options.HistoryAdapter;
import app.player.options.InterstitialRewardListener;
import app.player.options.RewardedAdFullScreenCallback;
import app.player.options.RewardedVideoCallback;
import app.player.options.StartAppAdListener;
import app.player.options.UnityRewardListener;
import app.player.options.VungleLoadCallback;
import app.player.options.VungleRewardCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.streaming.AdClosedAction;
import app.tasks.DelayedTask;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.exoplayer2.analytics.d0_2;
import com.google.android.exoplayer2.analytics.e0_2;
import com.google.android.exoplayer2.analytics.g0_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class MediaActionListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final Dialog dialog;
    // Selects the action on click; the holder and item types depend on it.
    public final int kind;

    /**
     * Only stores the references and checks nothing. A holder or item that does not match kind
     * fails with ClassCastException at the first click, not here.
     */
    public MediaActionListener(RecyclerView.ViewHolder holder, Media item, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is favourite removal, 1 is the series action, and 2 is the interstitial. Any
        // other value, such as 3 or -1, takes the default rewarded-ad path and needs a
        // HistoryViewHolder and a History item.
        switch (kind) {
            case 0:
                MediaListAdapter.MediaViewHolder h = (MediaListAdapter.MediaViewHolder) holder;
                Media media = (Media) item;
                Dialog d = dialog;
                // The request runs on the io scheduler and results come back on the main thread,
                // which WatchlistRemoveCallback needs for its Toasts. The returned subscription is
                // not kept.
                h.adapter.historyRepository.service.removeAnimeFromFavorites(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveCallback(h));
                // The dialog closes right away without waiting for the server result.
                d.dismiss();
                // DelayedTask with selector 6 runs on the main thread 300 ms later, whether or not
                // the removal succeeded.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(h, 6), 300L);
                break;
            case 1:
                SeriesAdapter.SeriesViewHolder h2 = (SeriesAdapter.SeriesViewHolder) holder;
                Series series = (Series) item;
                Dialog d2 = dialog;
                // Adding the Completable's disposable to the adapter's disposables lets it be
                // cleared with them. With no observeOn, nothing here returns to the main thread.
                h2.adapter.disposables.add(Completable.fromAction(new g0_2(h2, series, 4)).subscribeOn(Schedulers.io()).subscribe());
                d2.dismiss();
                break;
            case 2:
                InterstitialAdAdapter.InterstitialViewHolder h3 = (InterstitialAdAdapter.InterstitialViewHolder) holder;
                Media media2 = (Media) item;
                Dialog d3 = dialog;
                ((EasyPlexMainPlayer) h3.adapter.activity).hideLoader(true);
                // The setting is compared with localized resource names, and the first equal one
                // wins. A null or unknown value matches no branch, so only the dialog is
                // dismissed.
                String network = h3.adapter.playerConfig.getSettings().getInterstitialNetwork();
                if ((h3.adapter.context.getString(R.string.applovin)).equals(network)) {
                    // Shows the adapter's existing AppLovin ad without a readiness check, then
                    // registers the listener that carries the media.
                    h3.adapter.applovinAd.showAd();
                    h3.adapter.applovinAd.setListener(new MaxInterstitialListener2(h3, media2));
                } else if ((h3.adapter.context.getString(R.string.vungle)).equals(network)) {
                    ((EasyPlexMainPlayer) h3.adapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) h3.adapter.context).getPlayerController()).setPlayerActive(false);
                    // The player is marked inactive first, which requires getPlayerController to
                    // return a CastMediaProvider. Vungle then plays the configured placement with
                    // default AdConfig.
                    Vungle.playAd(h3.adapter.playerConfig.getSettings().getVunglePlacementId(), new AdConfig(), new VungleAdCallback(h3, media2));
                } else if ((h3.adapter.context.getString(R.string.ironsource)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter = h3.adapter;
                    ((EasyPlexMainPlayer) interstitialAdAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) interstitialAdAdapter.context).getPlayerController()).setPlayerActive(false);
                    // The load is requested before the listener is registered, and the listener
                    // takes the adapter and the media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(interstitialAdAdapter, media2));
                } else if ((h3.adapter.context.getString(R.string.appnext)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter2 = h3.adapter;
                    ((EasyPlexMainPlayer) interstitialAdAdapter2.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) interstitialAdAdapter2.context).getPlayerController()).setPlayerActive(false);
                    // A new Interstitial replaces the adapter's appnextAd on every click. Load and
                    // show are called back to back, and the callbacks are attached afterwards;
                    // only the close callback carries the media.
                    interstitialAdAdapter2.appnextAd = new Interstitial(interstitialAdAdapter2.context, interstitialAdAdapter2.playerConfig.getSettings().getAppnextPlacementId());
                    interstitialAdAdapter2.appnextAd.loadAd();
                    interstitialAdAdapter2.appnextAd.showAd();
                    interstitialAdAdapter2.appnextAd.setOnAdLoadedCallback(AppnextLoadCallback.FOURTH);
                    interstitialAdAdapter2.appnextAd.setOnAdOpenedCallback(AdOpenAction.FOURTH);
                    interstitialAdAdapter2.appnextAd.setOnAdClickedCallback(AdClickHandler.THREE);
                    interstitialAdAdapter2.appnextAd.setOnAdClosedCallback(new AppnextCloseListener(interstitialAdAdapter2, media2, 1));
                    interstitialAdAdapter2.appnextAd.setOnAdErrorCallback(AppnextErrorCallback.FOURTH);
                } else if ((h3.adapter.context.getString(R.string.startapp)).equals(network)) {
                    // Shows the adapter's existing StartApp ad, with a listener holding the
                    // adapter and the media.
                    h3.adapter.startAppAd.showAd(new StartAppDisplayListener(h3.adapter, media2));
                } else if ((h3.adapter.context.getString(R.string.unityads)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter3 = h3.adapter;
                    ((EasyPlexMainPlayer) interstitialAdAdapter3.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) interstitialAdAdapter3.context).getPlayerController()).setPlayerActive(false);
                    // Unity shows into the adapter's context, which must be an EasyPlexMainPlayer
                    // activity.
                    UnityAds.show((EasyPlexMainPlayer) interstitialAdAdapter3.context, interstitialAdAdapter3.playerConfig.getSettings().getUnityInterstitialPlacementId(), new UnityAdsListener(interstitialAdAdapter3, media2));
                } else if ((h3.adapter.context.getString(R.string.admob)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter4 = h3.adapter;
                    ((EasyPlexMainPlayer) interstitialAdAdapter4.activity).hideLoader(true);
                    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                    // A fresh AdMob interstitial is loaded on every click with an empty AdRequest.
                    // AdMobLoadCallback receives the load result together with the media.
                    InterstitialAd.load(interstitialAdAdapter4.context, interstitialAdAdapter4.playerConfig.getSettings().getAdmobInterstitialUnitId(), interstitialAdRequest, new AdMobLoadCallback(interstitialAdAdapter4, media2));
                } else if ((h3.adapter.context.getString(R.string.facebook)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter5 = h3.adapter;
                    // Each click creates a new Facebook interstitial. Its listener gets both that
                    // ad and the media, and is supplied through the load config.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(interstitialAdAdapter5.context, interstitialAdAdapter5.playerConfig.getSettings().getFacebookInterstitialUnitId());
                    FacebookInterstitialListener4 interstitialAdListener2 = new FacebookInterstitialListener4(interstitialAdAdapter5, interstitialAd, media2);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener2).build());
                } else if ((h3.adapter.context.getString(R.string.appodeal)).equals(network)) {
                    InterstitialAdAdapter interstitialAdAdapter6 = h3.adapter;
                    // Registers Appodeal interstitial callbacks bound to this media.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(interstitialAdAdapter6, media2));
                }
                // Runs after whichever branch matched, and also when none did.
                d3.dismiss();
                break;
            default:
                HistoryAdapter.HistoryViewHolder h4 = (HistoryAdapter.HistoryViewHolder) holder;
                History history = (History) item;
                Dialog d4 = dialog;
                // The rewarded network comes from settingsManager, a different settings source
                // than the interstitial case uses.
                String network2 = h4.adapter.settingsManager.getSettings().getRewardedNetwork();
                if ((h4.adapter.context.getString(R.string.applovin)).equals(network2)) {
                    // The ad is shown only when it is ready. The listener is registered either
                    // way, so it is in place for later events of this ad.
                    if (h4.adapter.maxRewardedAd.isReady()) {
                        h4.adapter.maxRewardedAd.showAd();
                    }
                    h4.adapter.maxRewardedAd.setListener(new AppLovinRewardListener(h4, history));
                } else if ((h4.adapter.context.getString(R.string.vungle)).equals(network2)) {
                    // Load and play use the same placement back to back. VungleLoadCallback gets
                    // the load result, and VungleRewardCallback gets the history entry.
                    Vungle.loadAd(h4.adapter.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadCallback(h4));
                    Vungle.playAd(h4.adapter.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VungleRewardCallback(h4, history));
                } else if ((h4.adapter.context.getString(R.string.ironsource)).equals(network2)) {
                    // Shows the configured IronSource placement, then registers the listener that
                    // holds the history entry.
                    IronSource.showRewardedVideo(h4.adapter.settingsManager.getSettings().getIronSourceRewardedPlacement());
                    IronSource.setRewardedVideoListener(new RewardedVideoCallback(h4, history));
                } else if ((h4.adapter.context.getString(R.string.appnext)).equals(network2)) {

                    // Shows the adapter's existing Appnext video first, then registers six
                    // callbacks; only the close callback carries the history entry.
                    h4.adapter.appnextRewardedVideo.showAd();
                    h4.adapter.appnextRewardedVideo.setOnAdLoadedCallback(AdLoadedCallback.ONE_INSTANCE);
                    h4.adapter.appnextRewardedVideo.setOnAdOpenedCallback(AdOpenedCallback.ONE_INSTANCE);
                    h4.adapter.appnextRewardedVideo.setOnAdClickedCallback(AdClickHandler2.HISTORY_CLICK);
                    h4.adapter.appnextRewardedVideo.setOnAdClosedCallback(new AdClosedAction(h4, history, 1));
                    h4.adapter.appnextRewardedVideo.setOnAdErrorCallback(AppnextErrorListener.INSTANCE);
                    h4.adapter.appnextRewardedVideo.setOnVideoEndedCallback(w0_2.o);
                } else if ((h4.adapter.context.getString(R.string.startapp)).equals(network2)) {
                    // The video listener is set before the load so that it is already attached
                    // when the rewarded video runs.
                    h4.adapter.startAppAd.setVideoListener(new d0_2(h4, history, 7));
                    h4.adapter.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(h4));
                } else if ((h4.adapter.context.getString(R.string.unityads)).equals(network2)) {
                    // Unity shows into the adapter's context, which must be a BaseActivity.
                    UnityAds.show((BaseActivity) h4.adapter.context, h4.adapter.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityRewardListener(h4, history));
                } else if ((h4.adapter.context.getString(R.string.admob)).equals(network2)) {
                    // A null rewardedAd means none is loaded. The user only sees a Toast and no
                    // reward path runs.
                    if (h4.adapter.rewardedAd == null) {
                        Toast.makeText(h4.adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is set before show so that it sees the ad's
                        // events. e0_2 receives the reward callback with the history entry.
                        h4.adapter.rewardedAd.setFullScreenContentCallback(new RewardedAdFullScreenCallback(h4));
                        h4.adapter.rewardedAd.show((BaseActivity) h4.adapter.context, new e0_2(h4, history, 11));
                    }
                } else if ((h4.adapter.context.getString(R.string.facebook)).equals(network2)) {
                    // The rewarded path here loads a new Facebook interstitial on each click,
                    // using the interstitial unit id from settings.
                    com.facebook.ads.InterstitialAd interstitialVideoAd =
                            new com.facebook.ads.InterstitialAd(h4.adapter.context, h4.adapter.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    InterstitialRewardListener interstitialAdListener1 = new InterstitialRewardListener(h4, interstitialVideoAd, history);

                    interstitialVideoAd.loadAd(
                            interstitialVideoAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener1)
                                    .build());
                } else if ((h4.adapter.context.getString(R.string.appodeal)).equals(network2)) {
                    // Shows an Appodeal rewarded video, then registers callbacks bound to the
                    // history entry.
                    Appodeal.show((BaseActivity) h4.adapter.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(h4, history));
                }
                // The dialog is dismissed whichever rewarded network matched, including none.
                d4.dismiss();
                break;
        }
    }
}
