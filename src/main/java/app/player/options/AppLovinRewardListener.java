/*
 * Relays AppLovin MAX rewarded-ad events to one history row. Only video completion acts: it hands
 * the History entry stored at construction to the row's onRewarded, then asks the host's rewarded
 * ad to load again. Every other callback is left empty.
 */
package app.player.options;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.History;

public class AppLovinRewardListener implements MaxRewardedAdListener {
    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // The reward goes to the History passed to the constructor, so each listener instance
        // serves exactly one row entry.
        owner.onRewarded(history);
        // Nothing else in this listener loads another ad, so this call is what keeps the host's
        // rewarded ad ready for the next request.
        owner.host.maxRewardedAd.loadAd(); // load the Next AD 
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
    }

    public AppLovinRewardListener(HistoryAdapter.HistoryViewHolder owner, History readList) {
        this.owner = owner;
        this.history = readList;
    }

    public final HistoryAdapter.HistoryViewHolder owner;
    public final History history;
}
