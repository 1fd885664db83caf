/*
 * Dispatches a click in one of several dialogs by actionType, reading its context from the untyped
 * data and media fields. Type 0 hides the player's loader and starts the interstitial network
 * named in the player ad setting, passing the handler and media to that network's listener. Type 1
 * plays a latest episode through PlayerUtils. Any other type starts the rewarded network named in
 * the rewarded ad setting on a StreamingetailsActivity. Each branch ends by dismissing its dialog,
 * or hiding it for type 1, whether or not a network matched.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.view.View;

import app.util.PlayerUtils;
import player.CastMediaProvider;
import app.player.listeners.AppnextAdClickedCallback;
import app.player.listeners.AppnextErrorListener;
import app.player.listeners.AppnextAdLoadedListener;
import app.player.listeners.AppnextAdOpenedListener;
import app.streaming.AppLovinRewardedListener;
import app.streaming.AppodealRewardedListener;
import app.streaming.IronSourceRewardedListener;
import app.streaming.UnityRewardedListener;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Random;

/**
 * Click handler shared by several dialogs. The action type selects what happens:
 * 0 shows the player's configured interstitial ad, 1 starts the chosen latest episode,
 * any other value shows the configured rewarded ad on the streaming details screen.
 * The dialog is closed afterwards.
 */
public final class AdActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and fixes how data and media are cast. 0 expects an
     * AdController.AdRequestHandler and a Media, 1 an EpisodeDetailsActivity and a LatestEpisodes,
     * and any other value a StreamingetailsActivity and a Media. A mismatch throws
     * ClassCastException only when the click happens.
     */
    public final int actionType;

    public final Object data;

    public final Object media;

    public final Dialog dialog;

    /**
     * Stores the values as given; no cast or check runs until onClick, so wrong argument types
     * surface only on the click.
     */
    public AdActionClickListener(Object data, Object media, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.data = data;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // The handler's owner AdController supplies the context, the settings and the ad
                // objects that are reused across clicks.
                AdController.AdRequestHandler handler = (AdController.AdRequestHandler) this.data;
                Media item = (Media) this.media;
                Dialog dialog2 = this.dialog;
                ((EasyPlexMainPlayer) handler.owner.player).hideLoader(true);
                // The configured network name is compared with string resources, so it must equal
                // the resource text exactly. If none matches, no ad starts but the dialog is still
                // dismissed below.
                String currentAd = handler.owner.settingsProvider.getSettings().getPlayerAdNetwork();
                if (handler.owner.context.getString(R.string.applovin).equals(currentAd)) {
                    // The owner's AppLovin interstitial is shown, and then a listener bound to
                    // this handler and media is attached to it.
                    handler.owner.maxInterstitialAd.showAd();
                    handler.owner.maxInterstitialAd.setListener(new MaxInterstitialListener(handler, item));
                } else if (handler.owner.context.getString(R.string.vungle).equals(currentAd)) {
                    // Loads and then at once plays the same Vungle placement; the play callback
                    // carries the media for the handler.
                    Vungle.loadAd(handler.owner.settingsProvider.getSettings().getVungleInterstitialPlacementId(), new VungleLoadCallback2(handler));
                    Vungle.playAd(handler.owner.settingsProvider.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayCallback(handler, item));
                } else if (handler.owner.context.getString(R.string.ironsource).equals(currentAd)) {
                    // Starts an IronSource interstitial load and registers the listener that gets
                    // its events for this handler and media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new InterstitialAdListener2(handler, item));
                } else if (handler.owner.context.getString(R.string.appnext).equals(currentAd)) {
                    // A fresh Appnext interstitial is made on each click and stored on the owner,
                    // replacing the previous one. Its close callback plays the media through
                    // handler.playMedia.
                    handler.owner.appNextInterstitial = new Interstitial(handler.owner.context, handler.owner.settingsProvider.getSettings().getAppNextPlacementId());
                    handler.owner.appNextInterstitial.loadAd();
                    handler.owner.appNextInterstitial.showAd();
                    handler.owner.appNextInterstitial.setOnAdLoadedCallback(AppnextAdLoadedListener.FONT_LOADED);
                    handler.owner.appNextInterstitial.setOnAdOpenedCallback(AppnextAdOpenedListener.FONT_OPENED);
                    handler.owner.appNextInterstitial.setOnAdClickedCallback(AppnextAdClickedCallback.INSTANCE);
                    handler.owner.appNextInterstitial.setOnAdClosedCallback(() -> handler.playMedia(item));
                    handler.owner.appNextInterstitial.setOnAdErrorCallback(AppnextErrorListener.FONT_ERROR);
                } else if (handler.owner.context.getString(R.string.startapp).equals(currentAd)) {
                    // The owner's StartApp ad is shown with a listener tied to this handler and
                    // media.
                    handler.owner.startAppAd.showAd(new StartAppDisplayListener5(handler, item));
                } else if (handler.owner.context.getString(R.string.unityads).equals(currentAd)) {
                    ((EasyPlexMainPlayer) handler.owner.player).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) handler.owner.context).getPlayerController()).setPlayerActive(false);
                    // The player controller was set inactive just before this call. Both casts
                    // need the owner's context to be an EasyPlexMainPlayer.
                    UnityAds.show((EasyPlexMainPlayer) handler.owner.context, handler.owner.settingsProvider.getSettings().getUnityInterstitialPlacementId(), new UnityShowListener(handler, item));
                } else if (handler.owner.context.getString(R.string.admob).equals(currentAd)) {
                    ((EasyPlexMainPlayer) handler.owner.player).hideLoader(true);
                    // A new default AdRequest loads the AdMob interstitial;
                    // InterstitialShowCallback receives the loaded ad along with the handler and
                    // media.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AdController adHelper = handler.owner;
                    InterstitialAd.load(adHelper.context, adHelper.settingsProvider.getSettings().getAdmobInterstitialUnitId(), adRequest, new InterstitialShowCallback(handler, item));
                } else if (handler.owner.context.getString(R.string.facebook).equals(currentAd)) {
                    AdController adHelper2 = handler.owner;
                    // The listener gets the ad instance and the media, and is attached through the
                    // load config before loadAd runs.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adHelper2.context, adHelper2.settingsProvider.getSettings().getFacebookInterstitialId());
                    FacebookInterstitialListener2 facebookInterstitialListener2 = new FacebookInterstitialListener2(handler, interstitialAd, item);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener2).build_2());
                } else if (handler.owner.context.getString(R.string.appodeal).equals(currentAd)) {
                    Appodeal.setInterstitialCallbacks(new AppodealMediaListener(handler, item));
                }
                // Dismissed right after the ad is started, whether or not the ad later loads or
                // shows.
                dialog2.dismiss();
                return;

            case 1:
                // Plays the chosen latest episode under its own name, with the activity's
                // playbackExtra.
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.data;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.media;
                Dialog dialog3 = this.dialog;
                int i = EpisodeDetailsActivity.DEFAULT_INDEX;
                episodeDetailsActivity.getClass();
                PlayerUtils.playLatestEpisode(episodeDetailsActivity, latestEpisodes.getName(), latestEpisodes, episodeDetailsActivity.playbackExtra);
                // Hides rather than dismisses this dialog, unlike the other two branches.
                dialog3.hide();
                return;

            default:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.data;
                Media item2 = (Media) this.media;
                Dialog dialog4 = this.dialog;
                // AppLovin is matched against a string resource, and the rest against fixed
                // literals with case-sensitive equals. So a setting of "IronSource" matches no
                // branch, while "Ironsource" does.
                String currentAd2 = streamingetailsActivity.settingsProvider.getSettings().getRewardedAdNetwork();
                if (streamingetailsActivity.getString(R.string.applovin).equals(currentAd2)) {
                    // Shows only when the AppLovin rewarded ad is ready, but the listener is
                    // attached either way.
                    if (streamingetailsActivity.maxRewardedAd.isReady()) {
                        streamingetailsActivity.maxRewardedAd.showAd();
                    }
                    streamingetailsActivity.maxRewardedAd.setListener(new AppLovinRewardedListener(streamingetailsActivity, item2));
                } else if ("Vungle".equals(currentAd2)) {
                    streamingetailsActivity.showVungleAd(item2);
                } else if ("Ironsource".equals(currentAd2)) {
                    // The IronSource rewarded placement comes from settings; the listener is bound
                    // to the activity and the media.
                    IronSource.showRewardedVideo(streamingetailsActivity.settingsProvider.getSettings().getIronSourceRewardedPlacementId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardedListener(streamingetailsActivity, item2));
                } else if ("AppNext".equals(currentAd2)) {
                    streamingetailsActivity.showRewardedVideo(item2);
                } else if ("StartApp".equals(currentAd2)) {
                    streamingetailsActivity.showStartAppRewardedAd(item2);
                } else if ("UnityAds".equals(currentAd2)) {
                    UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsProvider.getSettings().getUnityRewardedPlacementId(), new UnityRewardedListener(streamingetailsActivity, item2));
                } else if ("Admob".equals(currentAd2)) {
                    streamingetailsActivity.showRewardedAd(item2);
                } else if ("Facebook".equals(currentAd2)) {
                    streamingetailsActivity.showInterstitialAd(item2);
                } else if ("Appodeal".equals(currentAd2)) {
                    // Appodeal is shown first, and its rewarded callbacks are registered
                    // afterwards for this media.
                    Appodeal.show(streamingetailsActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardedListener(streamingetailsActivity, item2));
                } else if ("Auto".equals(currentAd2)) {
                    // Picks one of the networks at random
                    switch (new Random().nextInt(7)) {
                        // nextInt(7) yields 0 to 6 with equal chance, so each of the seven
                        // networks below is picked about one time in seven. For example, a draw of
                        // 4 shows the Vungle ad.
                        case 0:
                            streamingetailsActivity.showStartAppRewardedAd(item2);
                            break;
                        case 1:
                            UnityAds.show(streamingetailsActivity, streamingetailsActivity.settingsProvider.getSettings().getUnityRewardedPlacementId(), new UnityRewardedListener(streamingetailsActivity, item2));
                            break;
                        case 2:
                            Appodeal.show(streamingetailsActivity, 128);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardedListener(streamingetailsActivity, item2));
                            break;
                        case 3:
                            streamingetailsActivity.showInterstitialAd(item2);
                            break;
                        case 4:
                            streamingetailsActivity.showVungleAd(item2);
                            break;
                        case 5:
                            streamingetailsActivity.showRewardedVideo(item2);
                            break;
                        case 6:
                            IronSource.showRewardedVideo(streamingetailsActivity.settingsProvider.getSettings().getIronSourceRewardedPlacementId());
                            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(streamingetailsActivity, item2));
                            break;
                        default:
                            streamingetailsActivity.showRewardedAd(item2);
                            break;
                    }
                }
                // Every rewarded path, including a setting that matches no network, ends by
                // dismissing the dialog.
                dialog4.dismiss();
                return;
        }
    }
}
