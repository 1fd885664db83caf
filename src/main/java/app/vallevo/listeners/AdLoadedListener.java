/*
 * Shared singleton Appnext load callback whose adLoaded ignores the ad identifier and the creative
 * type it receives.
 */
package app.vallevo.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    @Override
    public final void adLoaded(String string, AppnextAdCreativeType appnextAdCreativeType) {
    }
}
