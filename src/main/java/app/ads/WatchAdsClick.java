/*
 * Starts a rewarded ad from the network named in the settings so a user can unlock an episode. The
 * configured network string is compared with one string resource per SDK, and the first match
 * loads and shows that SDK's ad with a callback object carrying the EpisodeAdListener, episode and
 * position. Those callbacks, not this method, decide when the episode plays; in this method only
 * the Appnext branch plays it, on ad close.
 */
package app.ads;

import app.ads.LatestEpisodesAdapter.EpisodeAdListener;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.base.BaseActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class WatchAdsClick implements View.OnClickListener {
    public final EpisodeAdListener holder;
    public final LatestEpisodes episode;
    public final int position;

    public WatchAdsClick(EpisodeAdListener episodeAdListener, LatestEpisodes latestEpisodes, int position) {
        this.holder = episodeAdListener;
        this.episode = latestEpisodes;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdListener episodeAdListener = this.holder;
        LatestEpisodes latestEpisodes = this.episode;
        int episodePosition = this.position;
        // The toast appears before the network is chosen, so it shows even when no branch matches;
        // a null setting matches nothing because String.equals(null) returns false.
        String network = episodeAdListener.owner.settingsProvider.getSettings().getDefaultRewardedNetwork();
        Toast.makeText(episodeAdListener.owner.activity, "Assista o anúncio para Liberar", 0).show();
        if (episodeAdListener.owner.activity.getString(R.string.applovin).equals(network)) {
            episodeAdListener.owner.maxRewardedAd = MaxRewardedAd.getInstance(episodeAdListener.owner.settingsProvider.getSettings().getApplovinRewardUnitId(), (BaseActivity) episodeAdListener.owner.activity);
            episodeAdListener.owner.maxRewardedAd.loadAd();
            // isReady is checked straight after loadAd, so showAd runs only if an ad is already
            // ready at that moment; the reward listener is attached after these calls.
            if (episodeAdListener.owner.maxRewardedAd.isReady()) {
                episodeAdListener.owner.maxRewardedAd.showAd();
            }
            episodeAdListener.owner.maxRewardedAd.setListener(new EpisodeAdRewardListener(episodeAdListener, latestEpisodes, episodePosition));
        } else if (episodeAdListener.owner.activity.getString(R.string.vungle).equals(network)) {
            // Loading uses a callback that gets only the listener, while playing uses one carrying
            // the episode and position.
            Vungle.loadAd(episodeAdListener.owner.settingsProvider.getSettings().getVunglePlacementId(), new EmptyVungleLoadCallback(episodeAdListener));
            Vungle.playAd(episodeAdListener.owner.settingsProvider.getSettings().getVunglePlacementId(), new AdConfig(), new VungleEpisodeIndexCallback(episodeAdListener, latestEpisodes, episodePosition));
        } else if (episodeAdListener.owner.activity.getString(R.string.ironsource).equals(network)) {
            // IronSource's listener is registered after showRewardedVideo is called.
            IronSource.loadRewardedVideo();
            IronSource.showRewardedVideo(episodeAdListener.owner.settingsProvider.getSettings().getIronsourcePlacementName());
            IronSource.setRewardedVideoListener(new IronSourceEpisodeIndexListener(episodeAdListener, latestEpisodes, episodePosition));
        } else if (episodeAdListener.owner.activity.getString(R.string.appnext).equals(network)) {
            // A new Appnext RewardedVideo is created per click; closing the ad plays the episode,
            // and errors go to AdErrorToastListener2 with code 1.
            RewardedVideo rewardedVideo = new RewardedVideo(episodeAdListener.owner.activity, episodeAdListener.owner.settingsProvider.getSettings().getAppnextPlacementId());
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
            rewardedVideo.setOnAdLoadedCallback(AdLoadedCallback.ONE_INSTANCE);
            rewardedVideo.setOnAdOpenedCallback(AdOpenedCallback.ONE_INSTANCE);
            rewardedVideo.setOnAdClickedCallback(AdClickHandler2.EPISODE_CLICK);
            rewardedVideo.setOnAdClosedCallback(() -> episodeAdListener.playEpisode(latestEpisodes, episodePosition));
            rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener2(episodeAdListener, 1));
            rewardedVideo.setOnVideoEndedCallback(com.google.android.exoplayer2.w0_2.m);
        } else if (episodeAdListener.owner.activity.getString(R.string.startapp).equals(network)) {
            // StartApp loads and shows back to back through the owner's shared ad object.
            episodeAdListener.owner.startAppAd.loadAd();
            episodeAdListener.owner.startAppAd.showAd(new AdDisplayCallback(episodeAdListener, latestEpisodes, episodePosition));
        } else if (episodeAdListener.owner.activity.getString(R.string.unityads).equals(network)) {
            UnityAds.show((BaseActivity) episodeAdListener.owner.activity, episodeAdListener.owner.settingsProvider.getSettings().getUnityAdsPlacementId(), new UnityAdsShowCallback(episodeAdListener, latestEpisodes, episodePosition));
        } else if (episodeAdListener.owner.activity.getString(R.string.admob).equals(network)) {
            // AdMob needs owner.admobRewardedAd loaded beforehand; when it is null a short toast
            // is shown and nothing else happens. Otherwise the content callback is set before show
            // so it is in place for the whole display.
            if (episodeAdListener.owner.admobRewardedAd == null) {
                Toast.makeText(episodeAdListener.owner.activity, "The rewarded ad wasn't ready yet", 0).show();
            } else {
                episodeAdListener.owner.admobRewardedAd.setFullScreenContentCallback(new AdmobContentCallback(episodeAdListener));
                episodeAdListener.owner.admobRewardedAd.show((BaseActivity) episodeAdListener.owner.activity, new RewardedEpisodeListener(episodeAdListener, latestEpisodes, episodePosition));
            }
        } else if (episodeAdListener.owner.activity.getString(R.string.facebook).equals(network)) {
            // Facebook uses an interstitial, not a rewarded ad, and the ad object itself is handed
            // to its listener along with the episode and position.
            InterstitialAd interstitialAd = new InterstitialAd(episodeAdListener.owner.activity, episodeAdListener.owner.settingsProvider.getSettings().getFacebookInterstitialId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookEpisodeIndexInterstitialListener(episodeAdListener, interstitialAd, latestEpisodes, episodePosition)).build());
        } else if (episodeAdListener.owner.activity.getString(R.string.appodeal).equals(network)) {
            // Appodeal is shown before its callbacks are registered.
            Appodeal.show((BaseActivity) episodeAdListener.owner.activity, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealEpisodeIndexCallback(episodeAdListener, latestEpisodes, episodePosition));
        }
    }
}
