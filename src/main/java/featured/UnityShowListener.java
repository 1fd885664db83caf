/*
 * Opens the screen for a featured title once a Unity rewarded ad finishes showing. The type string
 * fixed at construction picks which open method of the host runs, and only onUnityAdsShowComplete
 * acts, whatever completion state the SDK reports.
 */
package featured;

import com.fenlanex.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ads.FeaturedAdapter;

/** Unity rewarded ad before a featured title: once shown, the title's screen opens by its type. */
public class UnityShowListener implements IUnityAdsShowListener {
    public final FeaturedAdapter.AdsListener host;
    public final String type;
    public final Media media;

    public UnityShowListener(FeaturedAdapter.AdsListener host, String type, Media media) {
        this.host = host;
        this.type = type;
        this.media = media;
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
        // Matches the type exactly: "movie", "serie", "anime" or "streaming"; any other value,
        // such as "Movie", throws IllegalStateException from inside the ad callback.
        switch (type) {
            case "movie" -> host.openMovie(media);
            case "serie" -> host.openSerie(media);
            case "anime" -> host.openAnime(media);
            case "streaming" -> host.openStreaming(media);
            default -> throw new IllegalStateException("Unexpected value: " + type);
        }
    }
}
