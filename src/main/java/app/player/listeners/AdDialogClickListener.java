/*
 * Click handler shared by three dialogs, with the integer mode choosing which one it serves. Mode
 * 0 shows an interstitial from the player's configured ad network and hands the media item to that
 * network's callbacks. Mode 1 starts an episode from the episode details screen. Any other mode
 * runs a history action off the main thread. The two Object fields hold the caller and its item,
 * and their runtime types must match the mode, since onClick casts them unchecked. Every branch
 * closes its dialog once its work has started, without waiting for the ad, playback or background
 * task to finish.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.player.options.HistoryAdapter;
import app.util.PlayerUtils;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class AdDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are explicit cases, and every other value, negatives
     * included, takes the history branch.
     */
    public final int mode;
    /**
     * The owner of the dialog: an EasyPlexMainPlayer for mode 0, an EpisodeDetailsActivity for
     * mode 1, and a HistoryAdapter.HistoryViewHolder otherwise.
     */
    public final Object first;
    /**
     * The item the action works on: a Media, a LatestEpisodes or a History, in the same mode order
     * as first.
     */
    public final Object second;
    public final Dialog dialog;

    public AdDialogClickListener(Object first, Object second, Dialog dialog, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // If the first and second pair does not match the mode, the casts at the top of each
        // branch throw ClassCastException before any ad, playback or task starts.
        switch (this.mode) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) first;
                Media media = (Media) second;
                Dialog dialog = this.dialog;
                // Show an interstitial from the ad network configured in the settings
                String adNetwork = easyPlexMainPlayer.settingsManager.getSettings().getPlayerAdNetwork();
                // Each network name comes from a string resource and calls equals on the setting,
                // so a null setting matches no branch; with no match, no ad is requested but the
                // dialog still closes below.
                if (easyPlexMainPlayer.getString(R.string.unityads).equals(adNetwork)) {
                    UnityAds.show(easyPlexMainPlayer,
                            easyPlexMainPlayer.settingsManager.getSettings().getUnityInterstitialPlacementId(),
                            new UnityAdShowListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.applovin).equals(adNetwork)) {
                    // AppLovin shows an interstitial the player already holds, and the listener
                    // carrying the media is attached after the show call.
                    easyPlexMainPlayer.maxInterstitialAd.showAd();
                    easyPlexMainPlayer.maxInterstitialAd.setListener(new AppLovinAdListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.vungle).equals(adNetwork)) {
                    // Vungle gets a load request and a play request for the same placement id back
                    // to back; only the play callback receives the media.
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVunglePlacementId(),
                            new PlayerVungleLoadCallback(easyPlexMainPlayer));
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(),
                            new PlayerVunglePlayCallback(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource is only asked to load here, with no show call in this method; the
                    // listener set next receives the load events and the media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.appnext).equals(adNetwork)) {
                    // Appnext builds a fresh interstitial on every click; only the closed callback
                    // is tied to this player and media, and the other callbacks are shared
                    // constants.
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer,
                            easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextAdLoadedListener.PLAYER_LOADED);
                    interstitial.setOnAdOpenedCallback(AppnextAdOpenedListener.PLAYER_OPENED);
                    interstitial.setOnAdClickedCallback(AppnextAdClickedCallback.INSTANCE);
                    interstitial.setOnAdClosedCallback(new AppnextAdClosedCallback(easyPlexMainPlayer, media));
                    interstitial.setOnAdErrorCallback(AppnextErrorListener.PLAYER_ERROR);
                } else if (easyPlexMainPlayer.getString(R.string.startapp).equals(adNetwork)) {
                    easyPlexMainPlayer.startAppAd.showAd(new StartAppAdDisplayListener(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(adNetwork)) {
                    // AdMob loads a new interstitial with a default request on every click;
                    // nothing is shown here, and the load callback receives the player and media.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(easyPlexMainPlayer,
                            easyPlexMainPlayer.settingsManager.getSettings().getAdmobInterstitialUnitId(), adRequest,
                            new AdmobInterstitialLoadCallback(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(adNetwork)) {
                    // Appodeal is told to show first and is then given callbacks that carry the
                    // media.
                    Appodeal.show(easyPlexMainPlayer, 3);
                    Appodeal.setInterstitialCallbacks(new PlayerInterstitialCallbacks(easyPlexMainPlayer, media));
                } else if (easyPlexMainPlayer.getString(R.string.facebook).equals(adNetwork)) {
                    com.facebook.ads.InterstitialAd facebookInterstitialAd = new com.facebook.ads.InterstitialAd(
                            easyPlexMainPlayer,
                            easyPlexMainPlayer.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    // The Facebook listener holds both the ad and the media, and it is attached
                    // through the load config, so it is in place before loading starts.
                    FacebookInterstitialListener facebookListener = new FacebookInterstitialListener(easyPlexMainPlayer,
                            facebookInterstitialAd, media);
                    facebookInterstitialAd.loadAd(
                            facebookInterstitialAd.buildLoadAdConfig().withAdListener(facebookListener).build());
                }
                // Dismissed right after the ad request rather than when the ad closes; the network
                // callbacks work from the player and media they captured.
                dialog.dismiss();
                return;
            case 1:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) first;
                LatestEpisodes latestEpisodes = (LatestEpisodes) second;
                Dialog dialog2 = this.dialog;
                // Plays the episode from its own link, using the activity's settings manager.
                PlayerUtils.playEpisode(episodeDetailsActivity, latestEpisodes.getLink(), latestEpisodes,
                        episodeDetailsActivity.settingsManager);
                // hide() keeps the dialog instance for reuse, unlike the dismiss() used by the
                // other two branches.
                dialog2.hide();
                return;
            default:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) first;
                History history = (History) second;
                Dialog dialog3 = this.dialog;
                // The task's disposable joins the adapter's CompositeDisposable, so disposing the
                // adapter's set also disposes this task.
                CompositeDisposable disposables = historyViewHolder.adapter.disposables;
                com.google.android.exoplayer2.analytics.g0_2 action =
                        new com.google.android.exoplayer2.analytics.g0_2(historyViewHolder, history, 6);
                // fromAction runs the action once on subscribe, and subscribeOn(io) moves that run
                // off the main thread, so the click returns at once.
                disposables.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                // The dialog closes without waiting for the background action to complete.
                dialog3.dismiss();
                return;
        }
    }
}
