/*
 * Handles one click in one of three ways, chosen by the kind passed to the constructor, and casts
 * the three untyped fields to whatever that kind needs. Kind 0 asks the server to drop a favorite,
 * closes the menu and schedules a follow-up task on the main thread. Kind 1 shows a rewarded ad
 * from the network named in the app settings and hands the episode to that network's listener.
 * Every other kind plays the episode at once and hides its dialog. If a kind is paired with the
 * wrong objects, the cast throws ClassCastException at click time.
 */
package app.favorites;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import ads.callbacks.AdClickedAction;
import ads.callbacks.AdClosedAction;
import ads.callbacks.AdErrorToast;
import ads.callbacks.AdLoadedAction;
import ads.callbacks.AdOpenedAction;

import episodeads.AdmobFullScreenListener;
import episodeads.AppodealEpisodeListener;
import episodeads.FacebookEpisodeListener;
import episodeads.IronSourceEpisodeListener;
import app.vallevo.listeners.StartAppEpisodeListener;
import app.vallevo.listeners.UnityAdsEpisodeListener;
import app.player.listeners.VungleLoadListener;
import episodeads.VunglePlayListener;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The fields are typed Object so that one class can serve screens that share no common type, which
 * means each caller must pass objects that match its kind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object media;
    public final Object context;
    public final Object dialog;
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the play-now branch.
     */
    public final int kind;

    /**
     * The argument order is context, media, dialog, kind, which differs from the field order, so
     * swapped arguments only show up as a cast failure when the view is clicked.
     */
    public ActionClickListener(Object context, Object media, Object dialog, int kind) {
        this.kind = kind;
        this.context = context;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0: context is a MediaViewHolder, media is a Media and dialog is the open
                // menu. The server favorite removal is keyed only by the media id, and
                // WatchlistAddObserver handles its result.
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) this.context;
                Media clickedMedia = (Media) this.media;
                Dialog menuDialog = (Dialog) this.dialog;
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where WatchlistAddObserver shows its toasts.
                holder.adapter.watchlistRepository.api.removeMovieFromFavorites(clickedMedia.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistAddObserver(holder));
                // The menu closes right away, without waiting for the server reply.
                menuDialog.dismiss();
                // The follow-up task, built from the holder, runs 300 ms later on the main looper
                // rather than inside this click.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.d_2(holder, 4), 300);
                return;
            case 1:
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.context;
                LatestEpisodes episode = (LatestEpisodes) this.media;
                // The network name is compared exactly and case-sensitively against the literals
                // below, so a name that matches none of them shows the prompt toast but no ad.
                String adNetwork = activity.settingsManager.getSettings().getRewardedAdNetwork();
                // This prompt is shown for every network, before any ad call is made.
                Toast.makeText(activity, "Assista o anúncio para Liberar", 0).show();
                if ("Vungle".equals(adNetwork)) {
                    // Vungle loads and then plays the same placement from settings. The play
                    // listener receives the episode, while the load listener receives only the
                    // activity.
                    Vungle.loadAd(activity.settingsManager.getSettings().getVunglePlacement(), new VungleLoadListener(activity));
                    Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacement(), new AdConfig(), new VunglePlayListener(activity, episode));
                } else if ("Ironsource".equals(adNetwork)) {
                    // IronSource shows the placement first and sets the episode listener
                    // afterwards.
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourcePlacement());
                    IronSource.setRewardedVideoListener(new IronSourceEpisodeListener(activity, episode));
                } else if ("AppNext".equals(adNetwork)) {
                    // A new AppNext RewardedVideo is created on each click. Only the closed and
                    // error callbacks receive the activity, and only the closed callback also
                    // receives the episode.
                    RewardedVideo rewardedVideo = new RewardedVideo(activity, activity.settingsManager.getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(AdLoadedAction.episodeInstance);
                    rewardedVideo.setOnAdOpenedCallback(AdOpenedAction.episodeInstance);
                    rewardedVideo.setOnAdClickedCallback(AdClickedAction.episodeInstance);
                    rewardedVideo.setOnAdClosedCallback(new AdClosedAction(activity, episode, 1));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToast(activity, 1));
                    rewardedVideo.setOnVideoEndedCallback(com.google.android.exoplayer2.d_2.m);
                } else if ("StartApp".equals(adNetwork)) {
                    // StartApp uses the ad object the activity already holds.
                    activity.startAppAd.showAd(new StartAppEpisodeListener(activity, episode));
                } else if ("UnityAds".equals(adNetwork)) {
                    UnityAds.show(activity, activity.settingsManager.getSettings().getUnityPlacement(), new UnityAdsEpisodeListener(activity, episode));
                } else if ("Admob".equals(adNetwork)) {
                    // Admob needs a rewarded ad loaded into the activity beforehand; if there is
                    // none, the click only shows a toast.
                    if (activity.rewardedAd == null) {
                        Toast.makeText(activity, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        activity.rewardedAd.setFullScreenContentCallback(new AdmobFullScreenListener(activity));
                        // The reward listener receives the activity and the episode, while the
                        // full-screen callback receives only the activity.
                        activity.rewardedAd.show(activity, new com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2(activity, episode, 9));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // Facebook builds a new interstitial and only loads it here. The listener,
                    // which holds both the ad and the episode, receives the load result.
                    InterstitialAd interstitialAd = new InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookInterstitialId());
                    FacebookEpisodeListener facebookEpisodeListener = new FacebookEpisodeListener(activity, interstitialAd, episode);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookEpisodeListener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    // Appodeal shows first, and the episode callbacks are set afterwards.
                    Appodeal.show(activity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealEpisodeListener(activity, episode));
                }
                return;
            default:
                EpisodeDetailsActivity episodeActivity = (EpisodeDetailsActivity) this.context;
                LatestEpisodes selectedEpisode = (LatestEpisodes) this.media;
                Dialog episodeDialog = (Dialog) this.dialog;
                // Plays the episode from its own link, with no ad.
                episodeActivity.playEpisode(selectedEpisode, selectedEpisode.getLink());
                // This dialog is hidden rather than dismissed, unlike the kind 0 menu.
                episodeDialog.hide();
                return;
        }
    }
}
