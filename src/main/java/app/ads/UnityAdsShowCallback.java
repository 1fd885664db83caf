/*
 * Waits for a Unity Ads show to finish and then plays the held episode through the adapter's
 * listener. The start, click and failure events do nothing.
 */
package app.ads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsShowCallback implements IUnityAdsShowListener {

    public final LatestEpisodesAdapter.EpisodeAdListener listener;
    public final LatestEpisodes episodes;
    public final int episodeIndex;

    public UnityAdsShowCallback(LatestEpisodesAdapter.EpisodeAdListener listener, LatestEpisodes episodes, int episodeIndex) {
        this.listener = listener;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Playback starts for any completion state, skipped or completed, because the state
        // argument is never checked.
        listener.playEpisode(episodes, episodeIndex);
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

}
