package ads.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The callback holds no state and does nothing, so one shared instance serves every caller.
 */
public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType type) {
        // Nothing to do once the ad has loaded.
    }
}
