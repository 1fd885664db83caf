/*
 * Starts playback of the given latest episodes on the episode details activity once a Unity Ads
 * show completes. The start, click and failure callbacks are empty, so a failed show never starts
 * playback.
 */
package app.vallevo.listeners;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsEpisodeListener implements IUnityAdsShowListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public UnityAdsEpisodeListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        // The completion state is not checked, so a skipped show starts playback just as a fully
        // watched one does.
        activity.startPlayback(episodes);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

    @Override
    public void onUnityAdsShowStart(String placementId) {}

    @Override
    public void onUnityAdsShowClick(String placementId) {}
}
