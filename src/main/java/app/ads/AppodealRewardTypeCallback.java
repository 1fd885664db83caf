/*
 * Appodeal rewarded-video callback for the featured adapter. Once a video finishes, it opens the
 * stored media on the screen matching its type string through the adapter's listener, and every
 * other event is ignored.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.fenlanex.data.local.entity.Media;

import app.ui.listeners.BufferUtils;

public class AppodealRewardTypeCallback implements RewardedVideoCallbacks {
    public final FeaturedAdapter.AdsListener host;
    public final String type;
    public final Media media;

    public AppodealRewardTypeCallback(FeaturedAdapter.AdsListener host, String type, Media media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Each of "movie", "serie", "anime" and "streaming" calls its own open method; for
        // example, type "anime" calls openAnime(media). Any other value throws
        // IllegalStateException carrying that value, and a null type throws NullPointerException.
        // Nothing opens until the video has finished.
        switch (type) {
            case "movie" -> host.openMovie(media);
            case "serie" -> host.openSerie(media);
            case "anime" -> host.openAnime(media);
            case "streaming" -> host.openStreaming(media);
            default -> throw new IllegalStateException(BufferUtils.newBuilderWith("Unexpected value: ").append(type).toString());
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
