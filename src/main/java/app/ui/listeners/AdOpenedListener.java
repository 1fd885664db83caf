/*
 * Singleton ad-opened callback whose adOpened only reads Analytics.AdHolder.initMarker into an
 * unused local and does nothing else.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {
    public static final AdOpenedListener INSTANCE = new AdOpenedListener();

    @Override
    public final void adOpened() {
        int i = Analytics.AdHolder.initMarker;
    }
}
