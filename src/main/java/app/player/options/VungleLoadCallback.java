/*
 * Vungle load callback for a history row; the constructor discards the view holder, and both load
 * success and error are ignored.
 */
package app.player.options;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback implements LoadAdCallback {
    public VungleLoadCallback(HistoryAdapter.HistoryViewHolder parent) {}

    @Override
    public void onAdLoad(String placementReferenceId) {
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {
    }
}
