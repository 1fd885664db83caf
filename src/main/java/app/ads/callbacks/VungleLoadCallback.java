/*
 * Accepts Vungle load results for a live TV row and ignores them: the constructor keeps no
 * reference to the row, and both callbacks are empty.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback implements LoadAdCallback {

    public VungleLoadCallback(LiveTvAdapter.LiveTvViewHolder viewHolder){
    }

    @Override
    public void onAdLoad(String placementId) {

    }

    @Override
    public void onError(String placementId, VungleException e) {

    }
}
