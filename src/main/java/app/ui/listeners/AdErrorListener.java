/*
 * Supplies one shared AppNext ad-error callback whose handler ignores the error text and only
 * reads a static item-type constant.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorListener implements OnAdError {
    /**
     * A single shared instance is registered wherever this callback is needed.
     */
    public static final AdErrorListener INSTANCE = new AdErrorListener();

    @Override // com.appnext.core.callbacks.OnAdError
    public final void adError(String error) {
        int itemType = Analytics.AdHolder.ITEM_TYPE;
    }
}
