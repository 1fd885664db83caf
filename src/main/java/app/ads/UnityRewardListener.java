/*
 * Grants the reward for one episode to a QualityResultListener when a Unity Ads show completes;
 * failure, start and click events do nothing.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardListener implements IUnityAdsShowListener {
    public final EpisodesAdapter.QualityResultListener holder;
    public final LatestEpisodes episode;

    public UnityRewardListener(EpisodesAdapter.QualityResultListener holder, LatestEpisodes episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // The completion state is not examined, so every completion callback reaches
        // onRewardEarned.
        this.holder.onRewardEarned(this.episode);
    }
}
