/*
 * Shows an ad from whichever network the settings name when an episode stream is clicked. On click
 * it reads the configured network name from the host's settings, shows a short toast, and compares
 * the name with string resources in a fixed order; the first match starts that network's ad and
 * returns. Each branch attaches a listener built from the holder, the rewarded flag, the episode
 * and the stream index, so any follow-up work runs in that listener rather than here. A name
 * matching no resource does nothing beyond the toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.w0_2;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import episodes.EpisodeItem;

public final class RewardedAdClickListener implements android.view.View.OnClickListener {
    /**
     * Its outer host supplies the context, the settings helper and the ad objects that branches
     * read or replace.
     */
    public final Analytics.AdHolder holder;
    public final EpisodeItem item;
    public final int position;
    /**
     * Passed unchanged to whichever ad listener is created; this class never branches on it.
     */
    public final boolean rewarded;

    public RewardedAdClickListener(Analytics.AdHolder holder,
                                    EpisodeItem item,
                                    int position,
                                    boolean rewarded) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.rewarded = rewarded;
    }

    @Override
    public final void onClick(View v) {
        EpisodeItem selectedEpisode = item;
        int streamIndex = position;
        boolean rewardedFlag = rewarded;

        Analytics host = holder.this$0;
        String adNetwork = host.helper.getSettings().getAdNetwork();
        // The toast appears before the network check, so it shows even when no network matches.
        Toast.makeText(holder.this$0.context, "Assista o an\u00fancio para Liberar", Toast.LENGTH_SHORT).show();
        if (host.context.getString(R.string.applovin).equals(adNetwork)) {
            host = holder.this$0;
            // Each click replaces the host's MaxRewardedAd. showAd() runs only if isReady() is
            // true right after loadAd(), and the listener is set after both calls.
            host.maxRewardedAd = MaxRewardedAd.getInstance(host.helper.getSettings().getMaxRewardedId(), (AnimeDetailsActivity) host.context);
            holder.this$0.maxRewardedAd.loadAd();
            if (holder.this$0.maxRewardedAd.isReady()) {
                holder.this$0.maxRewardedAd.showAd();
            }

            holder.this$0.maxRewardedAd.setListener(new RewardedVideoListener2(holder, rewardedFlag, selectedEpisode, streamIndex));
            return;
        }
        if (host.context.getString(R.string.vungle).equals(adNetwork)) {
            // Plays with a default AdConfig; the play listener carries the episode data.
            Vungle.playAd(holder.this$0.helper.getSettings().getVungleId(), new AdConfig(), new VunglePlayListener(holder, rewardedFlag, selectedEpisode, streamIndex));
            return;
        }
        if (host.context.getString(R.string.appnext).equals(adNetwork)) {
            // showAd() is called before any callback is registered. Only the closed callback
            // carries the episode data; the others are shared INSTANCE listeners.
            holder.this$0.appnextAd.showAd();
            holder.this$0.appnextAd.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
            holder.this$0.appnextAd.setOnAdOpenedCallback(AdOpenedListener.INSTANCE);
            holder.this$0.appnextAd.setOnAdClickedCallback(AdClickedListener.INSTANCE);
            holder.this$0.appnextAd.setOnAdClosedCallback(new AdClosedListener(holder, rewardedFlag, selectedEpisode, streamIndex));
            holder.this$0.appnextAd.setOnAdErrorCallback(AdErrorListener.INSTANCE);
            holder.this$0.appnextAd.setOnVideoEndedCallback(w0_2.n);
            return;
        }
        if (host.context.getString(R.string.ironsource).equals(adNetwork)) {
            IronSource.showRewardedVideo(holder.this$0.helper.getSettings().getIronSourceId());
            IronSource.setRewardedVideoListener(new RewardedVideoAdListener(holder, rewardedFlag, selectedEpisode, streamIndex));
            return;
        }
        if (host.context.getString(R.string.startapp).equals(adNetwork)) {
            host = holder.this$0;
            // A new StartAppAd is created on each click. Its video listener is set before loadAd,
            // and the load listener comes from the holder.
            host.startAppAd = new StartAppAd(host.context);
            holder.this$0.startAppAd.setVideoListener(new VideoCompletedListener(holder, rewardedFlag, selectedEpisode, streamIndex));
            StartAppAd startAppAd = holder.this$0.startAppAd;
            StartAppAd.AdMode adMode = StartAppAd.AdMode.REWARDED_VIDEO;
            com.startapp.sdk.adsbase.adlisteners.AdEventListener loadListener = holder.startAppLoadListener();
            startAppAd.loadAd(adMode, loadListener);
            return;
        }
        if (host.context.getString(R.string.unityads).equals(adNetwork)) {
            host = holder.this$0;
            // The episode is cast to stream.StreamItem, so it must be of that type at runtime or
            // the click throws ClassCastException.
            UnityAds.show((AnimeDetailsActivity) host.context, host.helper.getSettings().getUnityId(), new RewardedShowListener(holder, rewardedFlag, (stream.StreamItem) selectedEpisode, streamIndex));
            return;
        }
        if (host.context.getString(R.string.admob).equals(adNetwork)) {
            host = holder.this$0;
            RewardedAd rewardedAd = host.rewardedAd;
            // The rewarded ad must already be loaded into the host; when it is null, only a toast
            // appears.
            if (rewardedAd == null) {
                Toast.makeText(host.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The full-screen callback is set before show(), and the reward listener carries
                // the episode data.
                rewardedAd.setFullScreenContentCallback(new InterstitialAdCallback(holder));
                rewardedAd = holder.this$0.rewardedAd;
                AnimeDetailsActivity activity = (AnimeDetailsActivity) holder.this$0.context;
                RewardEarnedListener rewardListener = new RewardEarnedListener(holder, rewardedFlag, selectedEpisode, streamIndex);
                rewardedAd.show(activity, rewardListener);
            }

            return;
        }
        if (host.context.getString(R.string.appodeal).equals(adNetwork)) {
            Appodeal.show((AnimeDetailsActivity) holder.this$0.context, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(holder, rewardedFlag, selectedEpisode, streamIndex));
            return;
        }
        if (host.context.getString(R.string.facebook).equals(adNetwork)) {
            host = holder.this$0;
            // Only loadAd() is called here; the listener receives the ad itself along with the
            // episode data.
            InterstitialAd ad = new InterstitialAd(host.context, host.helper.getSettings().getFacebookId());
            InterstitialListener2 listener = new InterstitialListener2(holder, ad, rewardedFlag, (stream.StreamItem) selectedEpisode, streamIndex);
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
        }
    }
}
