package app.vallevo.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import stream.StreamItem;

/** Unity rewarded ad of the series episode list: once shown, the episode plays or its downloads are offered. */
public class UnityRewardListener implements IUnityAdsShowListener {
    public final SeasonAdapter.EpisodeViewHolder host;
    public final boolean rewarded;
    public final StreamItem episode;
    public final int position;

    public UnityRewardListener(SeasonAdapter.EpisodeViewHolder host, boolean rewarded, StreamItem episode, int position) {
        this.host = host;
        this.rewarded = rewarded;
        this.episode = episode;
        this.position = position;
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
        // rewarded plays the episode, else its downloads are offered.
        if (rewarded) {
            host.showSourceQualityDialog(episode, position);
        } else {
            SeasonAdapter.openEpisode(host.adapter, episode);
        }
    }
}
