/*
 * Holds an episode, its position and a context while a Vungle ad plays, then opens the episode
 * row's quality picker for that episode when the ad ends; the other callbacks of the interface do
 * nothing.
 */
package app.ads.callbacks;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import stream.StreamItem;

/** Vungle play callback of the player's episode row: the quality picker opens once the ad has ended. */
public class VungleEpisodePlayCallback implements PlayAdCallback {
    public final EpisodeAdapter.EpisodeViewHolder callback;
    public final StreamItem media;
    public final int position;
    public final Context context;

    public VungleEpisodePlayCallback(EpisodeAdapter.EpisodeViewHolder callback, StreamItem media, int position, Context context) {
        this.callback = callback;
        this.media = media;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdStart(String s) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        callback.showQualityPicker(media, position, context);
    }

    @Override
    public void creativeId(String s) {
    }

    @Override
    public void onAdEnd(String s) {
    }

    @Override
    public void onAdClick(String s) {
    }

    @Override
    public void onAdLeftApplication(String s) {
    }

    /**
     * An ad error does nothing here; only the three-argument onAdEnd leads on to the picker.
     */
    @Override
    public void onError(String s, VungleException exception) {
    }

    @Override
    public void onAdViewed(String s) {
    }

    @Override
    public void onAdRewarded(String placementReferenceId) {
    }
}
