/*
 * Unity Ads show listener for one history row: when the ad show completes, it rewards the History
 * entry given at construction. Failure, start and click are ignored.
 */
package app.player.options;

import com.fenlanex.data.local.entity.History;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardListener implements IUnityAdsShowListener {

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        HistoryAdapter.HistoryViewHolder readComic = this.owner;
        // The completion state is not inspected, so any completed show leads to the reward.
        readComic.onRewarded(this.history);
    }

    public UnityRewardListener(HistoryAdapter.HistoryViewHolder readComic, History history) {
        this.owner = readComic;
        this.history = history;
    }

    public final HistoryAdapter.HistoryViewHolder owner;
    public final History history;
}
