/*
 * Shared singleton Appnext open callback; adOpened does nothing when called.
 */
package app.vallevo.listeners;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {
    public static final AdOpenedListener INSTANCE = new AdOpenedListener();

    @Override
    public final void adOpened() {
    }
}
