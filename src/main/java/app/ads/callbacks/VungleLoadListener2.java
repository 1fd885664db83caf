/*
 * Vungle load callback for a live TV row; the constructor drops the holder, and both load outcomes
 * are ignored.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadListener2 implements LoadAdCallback {

    public VungleLoadListener2(LiveTvAdapter.LiveTvViewHolder holder) {
    }

    @Override
    public void onAdLoad(String placementReferenceId) {}

    @Override
    public void onError(String placementReferenceId, VungleException exception) {}
}
