/*
 * Singleton Appnext ad-loaded callback whose adLoaded only reads Analytics.AdHolder.initMarker
 * into an unused local and ignores the ad's placement and creative type.
 */
package app.ui.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedListener implements OnAdLoaded {
    public static final AdLoadedListener INSTANCE = new AdLoadedListener();

    @Override
    public final void adLoaded(String str, AppnextAdCreativeType appnextAdCreativeType) {
        int i = Analytics.AdHolder.initMarker;
    }
}
