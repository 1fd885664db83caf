/*
 * Vungle play callback for a history row that resumes the stored history entry when the ad ends.
 * It then immediately requests the next ad for the configured placement.
 */
package app.player.options;

import com.fenlanex.data.local.entity.History;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleRewardCallback implements PlayAdCallback {
    public final HistoryAdapter.HistoryViewHolder parent;
    public final History history;

    public VungleRewardCallback(HistoryAdapter.HistoryViewHolder parent, History history) {
        this.parent = parent;
        this.history = history;
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Runs whatever the view or call-to-action outcome was, so an incomplete view still
        // resumes the entry.
        parent.resumeHistory(history);
        // The follow-up load reads the placement id from the host's settings at this moment, and
        // its outcome is ignored.
        Vungle.loadAd(parent.host.adConfigProvider.getSettings().getVunglePlacementId(), new LoadAdCallback() {
            @Override public void onAdLoad(String placementReferenceId) {}
            @Override public void onError(String placementReferenceId, VungleException exception) {}
        });
    }

    /**
     * Only the three-argument end callback resumes playback.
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
