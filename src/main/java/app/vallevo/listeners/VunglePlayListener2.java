/*
 * Resumes the series from the given history record when the Vungle rewarded ad ends. The
 * three-argument onAdEnd plays whatever completed and isCtaClicked say, so a skipped ad also leads
 * to playback. The one-argument onAdEnd, onAdRewarded and errors do nothing.
 */
package app.vallevo.listeners;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle rewarded ad before resuming a series from its history: when it ends the episode plays. */
public class VunglePlayListener2 implements PlayAdCallback {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public VunglePlayListener2(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    /**
     * Playback is tied to onAdEnd below, not to this reward callback.
     */
    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
        activity.playSerieFromHistory(history, media);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
