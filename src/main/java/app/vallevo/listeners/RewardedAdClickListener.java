/*
 * Starts the rewarded ad that unlocks an episode. The ad network is chosen by comparing the
 * configured name with each supported network. Each branch attaches a listener that carries the
 * holder, episode, position and rewarded flag, and once the ad ends that listener either opens the
 * quality dialog or opens the episode.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.player.listeners.AppnextAdClickedCallback;
import app.player.listeners.AppnextAdLoadedFallbackListener;
import app.player.listeners.AppnextErrorListener;
import app.player.listeners.AdOpenedHandler;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import stream.StreamItem;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final StreamItem episode;
    public final int position;
    public final boolean rewarded;
    public final Dialog dialog;
    public RewardedAdClickListener(SeasonAdapter.EpisodeViewHolder host, StreamItem episode, int position, boolean rewarded, Dialog dialog) {
        this.host = host;
        this.episode = episode;
        this.position = position;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View it) {
        SeasonAdapter.EpisodeViewHolder host = this.host;
        StreamItem episode = this.episode;
        int position = this.position;
        boolean rewarded = this.rewarded;
        Dialog dialog = this.dialog;
        // The network name is read from settings on every click, so a settings change takes effect
        // on the next tap.
        String settingAd = host.adapter.settingsProvider.getSettings().getRewardedAdNetwork();
        // The prompt toast appears before any network check, even when no branch matches.
        Toast.makeText(host.adapter.context, "Assista o anúncio para Liberar", Toast.LENGTH_SHORT).show();
        // Some networks are matched against string resources and others against fixed literals, so
        // the settings value must equal the matching one exactly, including case.
        if (host.adapter.context.getString(R.string.applovin).equals(settingAd)) {
            // Each click replaces the adapter's MaxRewardedAd with the instance for the configured
            // unit id. show runs only if isReady is true directly after loadAd, and the listener
            // is attached after these calls.
            host.adapter.applovinAd = MaxRewardedAd.getInstance(host.adapter.settingsProvider.getSettings().getApplovinRewardUnitId(), (ValleVoActivity)host.adapter.context);
            host.adapter.applovinAd.loadAd();
            if (host.adapter.applovinAd.isReady())
                host.adapter.applovinAd.showAd();
            host.adapter.applovinAd.setListener(new MaxRewardListener(host, rewarded, episode, position));
        } else if ("Vungle".equals(settingAd)) {
            // Vungle plays by placement id with a default AdConfig, and VunglePlayListener
            // receives the outcome.
            Vungle.playAd(host.adapter.settingsProvider.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayListener(host, rewarded, episode, position));
        } else if ("AppNext".equals(settingAd)) {
            // Callbacks are set on the adapter's existing Appnext ad after showAd. The close
            // callback is the one that carries the episode and flag.
            host.adapter.appnextAd.showAd();
            host.adapter.appnextAd.setOnAdLoadedCallback(AppnextAdLoadedFallbackListener.FONT_LOADED_FALLBACK);
            host.adapter.appnextAd.setOnAdOpenedCallback(AdOpenedHandler.defaultInstance);
            host.adapter.appnextAd.setOnAdClickedCallback(AppnextAdClickedCallback.INSTANCE);
            host.adapter.appnextAd.setOnAdClosedCallback(new AppnextAdClosedListener(host, rewarded, episode, position));
            host.adapter.appnextAd.setOnAdErrorCallback(AppnextErrorListener.FONT_ERROR);
            host.adapter.appnextAd.setOnVideoEndedCallback(com.criteo.publisher.k0_2.q);
        } else if ("Ironsource".equals(settingAd)) {
            // IronSource shows by placement name, and the rewarded-video listener is registered
            // after the show call.
            IronSource.showRewardedVideo(host.adapter.settingsProvider.getSettings().getIronsourceRewardPlacementName());
            IronSource.setRewardedVideoListener(new IronSourceRewardListener(host, rewarded, episode, position));
        } else if (host.adapter.context.getString(R.string.startapp).equals(settingAd)) {
            // A new StartAppAd is created on every click, and its video listener is set before the
            // rewarded-video load begins.
            host.adapter.startAppAd = new StartAppAd(host.adapter.context);
            host.adapter.startAppAd.setVideoListener(new StartAppVideoListener(host, rewarded, episode, position));
            host.adapter.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdLoadListener(host));
        } else if (host.adapter.context.getString(R.string.unityads).equals(settingAd)) {
            // Unity shows by placement id, with the reward listener passed directly in the call.
            UnityAds.show((ValleVoActivity)host.adapter.context, host.adapter.settingsProvider.getSettings().getUnityRewardPlacementId(), new UnityRewardListener(host, rewarded, episode, position));
        } else if (host.adapter.context.getString(R.string.admob).equals(settingAd)) {
            // When no AdMob ad has been preloaded, only a toast appears; the episode is not opened
            // and the dialog is still dismissed below.
            if (host.adapter.rewardedAd == null) {
                Toast.makeText(host.adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The full-screen callback is set before show, so it is in place for the whole ad.
                host.adapter.rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(host));
                host.adapter.rewardedAd.show((ValleVoActivity)host.adapter.context, new AdmobRewardListener(host, rewarded, episode, position));
            }
        } else if (host.adapter.context.getString(R.string.appodeal).equals(settingAd)) {
            // Appodeal shows with type 128 from the activity, and then RewardedVideoHandler2 is
            // registered.
            Appodeal.show((ValleVoActivity)host.adapter.context, 128);
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler2(host, rewarded, episode, position));
        } else if (host.adapter.context.getString(R.string.facebook).equals(settingAd)) {
            InterstitialAd interstitialAd = new InterstitialAd(host.adapter.context, host.adapter.settingsProvider.getSettings().getFacebookInterstitialUnitId());
            InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(host, interstitialAd, rewarded, episode, position);
            // The Facebook interstitial is only loaded here; InterstitialAdCallback receives the
            // ad so it can act once loading finishes.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdCallback).build());
        }
        // The dialog is dismissed in every case, including when no network matches.
        dialog.dismiss();
    }
}
