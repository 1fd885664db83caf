/*
 * Vungle play callback for a live TV row that starts playback of the stored media once the ad
 * ends. It does this through LiveTvAdapter.play with the holder's owner.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayListener implements PlayAdCallback {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public VunglePlayListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Playback starts whether or not the view completed and whether or not the call-to-action was
     * clicked.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        LiveTvAdapter.play(holder.owner, media);
    }

    /**
     * The single-argument end callback does nothing; only the three-argument form triggers
     * playback.
     */
    @Override public void onAdEnd(String placementReferenceId) {}
    @Override public void onAdStart(String placementReferenceId) {}
    @Override public void onAdRewarded(String placementReferenceId) {}
    @Override public void onAdClick(String placementReferenceId) {}
    @Override public void onAdViewed(String placementReferenceId) {}
    @Override public void onError(String placementReferenceId, VungleException exception) {}
    @Override public void onAdLeftApplication(String placementReferenceId) {}
    @Override public void creativeId(String creativeId) {}
}
