/*
 * AppLovin MAX rewarded listener whose only active callback is onRewardedVideoCompleted; every
 * other event is ignored, onUserRewarded included. On completion it plays the episode at index
 * through AdHolder when forceRefresh is set, or opens it through Analytics.openEpisode, and then
 * requests the next rewarded ad.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Rewarded video listener for the episode-watch ad.
 */
public class RewardedVideoListener2 implements MaxRewardedAdListener {

    public final Analytics.AdHolder outer;
    public final boolean forceRefresh;
    public final episodes.EpisodeItem source;
    public final int index;

    public RewardedVideoListener2(Analytics.AdHolder outer, boolean forceRefresh, episodes.EpisodeItem source, int index) {
        this.outer = outer;
        this.forceRefresh = forceRefresh;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {}

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // forceRefresh chooses between playing the source at index and opening the episode.
        if (forceRefresh) {
            outer.playEpisode(source, index);
        } else {
            Analytics.openEpisode(outer.analytics, source);
        }
        // Requests the next ad on every completion, whichever branch ran, so the shared
        // maxRewardedAd can load again before the next episode.
        outer.analytics.maxRewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {}
}
