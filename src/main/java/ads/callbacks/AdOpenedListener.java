package ads.callbacks;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Stateless and empty, so the single INSTANCE can be reused for every ad.
 */
public final class AdOpenedListener implements OnAdOpened {
    public static final AdOpenedListener INSTANCE = new AdOpenedListener();

    @Override
    public final void adOpened() {
        // Nothing to do when the ad opens.
    }

}
