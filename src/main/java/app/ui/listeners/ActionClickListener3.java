/*
 * Dispatches a click to one of six behaviours chosen by kind, which the constructor fixes: kinds 0
 * to 4 each have a case, and every other value goes to the history-row case. The three Object
 * fields are cast to case-specific types only inside onClick, so passing objects that don't match
 * the kind throws ClassCastException at click time, not at construction. Most cases take the first
 * quality option's URL, pass it to a PlayerUtils method with the owner's context and settings,
 * then hide the dialog. Kind 1 shows a rewarded ad from the network named in settings instead, and
 * kind 3 submits typed text through the repository.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.QualitySelectionCallback2;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.base.BaseActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick; set once at construction.
     */
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: a quality option list (0, 2, 4, default), a Media (1) or an
     * EditText (3).
     */
    public final Object items;
    /**
     * Meaning depends on kind: an episode item, a reward type string, a LatestEpisodes, a target
     * URL string or a HomeData.
     */
    public final Object selection;
    public final Dialog dialog;

    public ActionClickListener3(Object target, Object items, Object selection, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final QualityPickerListener host = (QualityPickerListener) target;
                final ArrayList options = (ArrayList) items;
                final episodes.EpisodeItem episode = (episodes.EpisodeItem) selection;
                final Dialog dialog2 = dialog;
                // Option 0 is used for any click, so an empty options list throws
                // IndexOutOfBoundsException and the dialog stays visible.
                app.util.PlayerUtils.startEpisodeStream(host.outer.outer.context, ((quality.QualityOption) options.get(0)).url, episode, host.outer.outer.settingsManager);
                dialog2.hide();
                return;
            case 1:
                final app.ads.FeaturedAdapter.AdsListener ads = (app.ads.FeaturedAdapter.AdsListener) target;
                final Media media = (Media) items;
                final String type = (String) selection;
                final Dialog dialog3 = dialog;
                // Toast duration 0 is Toast.LENGTH_SHORT; the toast appears before any network is
                // contacted.
                Toast.makeText(ads.outer.context, R.string.loading_rewards, 0).show();
                // The network name from settings picks one branch. Names are compared with
                // case-sensitive equals, so with no match no ad is shown, yet the dialog is still
                // dismissed below.
                String network = ads.outer.settingsManager.getSettings().getRewardedAdNetwork();
                // AppLovin is matched against a string resource; the other networks are matched
                // against literals.
                if (ads.outer.context.getString(R.string.applovin).equals(network)) {
                    // The ad is shown only when already loaded, but the listener carrying type and
                    // media is attached either way.
                    if (ads.outer.appLovinRewardedAd.isReady()) {
                        ads.outer.appLovinRewardedAd.showAd();
                    }
                    ads.outer.appLovinRewardedAd.setListener(new app.ads.RewardedAdListener(ads, type, media));
                } else {
                    if ("Vungle".equals(network)) {
                        // Uses the Vungle placement from settings with a default AdConfig; the
                        // playback callback receives the adapter, type and media.
                        Vungle.playAd(ads.outer.settingsManager.getSettings().getVungleRewardedPlacement(), new AdConfig(), new app.ads.AdPlaybackCallback(ads, type, media));
                    } else if ("Ironsource".equals(network)) {
                        IronSource.showRewardedVideo(ads.outer.settingsManager.getSettings().getIronsourceRewardedPlacement());
                        IronSource.setRewardedVideoListener(new app.ads.RewardListener(ads, type, media));
                    } else if ("AppNext".equals(network)) {
                        // A new RewardedVideo is created on each click. Of its callbacks, only the
                        // close callback carries type and media.
                        RewardedVideo rewardedVideo = new RewardedVideo(ads.outer.context, ads.outer.settingsManager.getSettings().getAppNextPlacementId());
                        rewardedVideo.loadAd();
                        rewardedVideo.showAd();
                        rewardedVideo.setOnAdLoadedCallback(app.ads.AdLoadedCallback.ONE_INSTANCE);
                        rewardedVideo.setOnAdOpenedCallback(app.ads.AdOpenedCallback.ONE_INSTANCE);
                        rewardedVideo.setOnAdClickedCallback(app.ads.AdClickHandler2.STREAMING_CLICK);
                        rewardedVideo.setOnAdClosedCallback(new app.ads.AdClosedTypeCallback(ads, type, media));
                        rewardedVideo.setOnAdErrorCallback(new app.ads.AdErrorToastListener2(ads, 0));
                        rewardedVideo.setOnVideoEndedCallback(com.google.android.exoplayer2.w0_2.l);
                    } else if ("StartApp".equals(network)) {
                        // The video listener is registered before loadAd, so it is in place for
                        // any video events from this load.
                        ads.outer.startAppAd.setVideoListener(new app.ads.MediaMenuActionListener(ads, type, media, 2));
                        ads.outer.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new app.ads.StartAppAdListener(ads));
                    } else if ("UnityAds".equals(network)) {
                        app.ads.FeaturedAdapter featuredAdapter = ads.outer;
                        UnityAds.show((BaseActivity) featuredAdapter.context, featuredAdapter.settingsManager.getSettings().getUnityRewardedPlacement(), new featured.UnityShowListener(ads, type, media));
                    } else if ("Admob".equals(network)) {
                        app.ads.FeaturedAdapter featuredAdapter = ads.outer;
                        RewardedAd rewardedAd = featuredAdapter.admobRewardedAd;
                        // A null AdMob ad means none is loaded: a short toast is shown and nothing
                        // else happens apart from the dismiss.
                        if (rewardedAd == null) {
                            Toast.makeText(featuredAdapter.context, "The rewarded ad wasn't ready yet", 0).show();
                        } else {
                            // The full-screen callback is set before show so that it receives this
                            // showing's events.
                            rewardedAd.setFullScreenContentCallback(new app.ads.AdmobMediaFullScreenCallback(ads));
                            app.ads.FeaturedAdapter featuredAdapter1 = ads.outer;
                            featuredAdapter1.admobRewardedAd.show((BaseActivity) featuredAdapter1.context, new app.ads.RewardDispatchListener(ads, type, media));
                        }
                    } else if ("Facebook".equals(network)) {
                        app.ads.FeaturedAdapter featuredAdapter = ads.outer;
                        // A new interstitial is built for each click; its listener receives the ad
                        // instance as well as type and media.
                        InterstitialAd interstitialAd = new InterstitialAd(featuredAdapter.context, featuredAdapter.settingsManager.getSettings().getFacebookInterstitialId());
                        app.ads.FacebookMediaInterstitialListener facebookMediaInterstitialListener = new app.ads.FacebookMediaInterstitialListener(ads, interstitialAd, type, media);
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookMediaInterstitialListener).build());
                    } else if ("Appodeal".equals(network)) {
                        // The adapter context is cast to BaseActivity, so any other context type
                        // throws ClassCastException here.
                        Appodeal.show((BaseActivity) ads.outer.context, 128);
                        Appodeal.setRewardedVideoCallbacks(new app.ads.AppodealRewardTypeCallback(ads, type, media));
                    }
                }
                // Reached after every network branch, including no match and AdMob not ready. This
                // case uses dismiss, while the other cases use hide.
                dialog3.dismiss();
                return;
            case 2:
                final QualitySelectionCallback2 selection2 = (QualitySelectionCallback2) target;
                final ArrayList opts = (ArrayList) items;
                final LatestEpisodes latest = (LatestEpisodes) selection;
                final Dialog dialog4 = dialog;
                // Same pattern as kind 0, but for a LatestEpisodes entry; option 0 is always used.
                app.util.PlayerUtils.openLatestEpisode(selection2.host.outer.context, ((quality.QualityOption) opts.get(0)).url, latest, selection2.host.outer.settingsManager);
                dialog4.hide();
                return;
            case 3:
                final app.vallevo.listeners.SeasonAdapter.EpisodeViewHolder viewHolder = (app.vallevo.listeners.SeasonAdapter.EpisodeViewHolder) target;
                final EditText editText = (EditText) items;
                final String nextUrl = (String) selection;
                final Dialog dialog5 = dialog;
                int rowType = app.vallevo.listeners.SeasonAdapter.EpisodeViewHolder.ROW_TYPE;
                // Throws NullPointerException if the view holder is null, before the edit text is
                // read.
                Objects.requireNonNull(viewHolder);
                editText.getText();
                // Only a null Editable is skipped; empty text is still sent.
                if (editText.getText() != null) {
                    app.vallevo.listeners.SeasonAdapter seasonAdapter = viewHolder.outer;
                    // Sends the authorization from settings, the target URL and the text. The
                    // request runs on the IO scheduler and its result is observed on the main
                    // thread. The dialog goes to the observer, so this case never hides it here.
                    seasonAdapter.repository.sendText(seasonAdapter.settingsManager.getSettings().authorization, nextUrl, editText.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new seasons.TextSubmitObserver(viewHolder, dialog5));
                }
                return;
            case 4:
                final app.vallevo.listeners.StreamSelectionCallback streamSelection = (app.vallevo.listeners.StreamSelectionCallback) target;
                final ArrayList streamOptions = (ArrayList) items;
                final episodes.EpisodeItem streamEpisodeItem = (episodes.EpisodeItem) selection;
                final Dialog dialog6 = dialog;
                // Kind 4 uses option 0 and the episode item, through the alternate stream path.
                app.util.PlayerUtils.streamEpisodeAlternate(streamSelection.outer.outer.context, ((quality.QualityOption) streamOptions.get(0)).url, streamEpisodeItem, streamSelection.outer.outer.settingsManager);
                dialog6.hide();
                return;
            default:
                // Every kind other than 0 to 4 lands here.
                final app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost historyRowHost = (app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost) target;
                final ArrayList historyOptions = (ArrayList) items;
                final app.home.model.HomeData historyHomeData = (app.home.model.HomeData) selection;
                final Dialog dialog7 = dialog;
                // Uses the first option and the first episode of the home data; an empty list in
                // either throws IndexOutOfBoundsException.
                app.util.PlayerUtils.playSeriesEpisode(historyRowHost.picker.parent.outer.context, ((quality.QualityOption) historyOptions.get(0)).url, (episodes.EpisodeItem) historyHomeData.getEpisodes().get(0), historyRowHost.picker.parent.outer.settingsManager);
                dialog7.hide();
        }
    }
}
