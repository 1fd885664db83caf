/*
 * Supplies one shared AppNext ad-click callback whose handler only reads a static item-type
 * constant into a local.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickedListener implements OnAdClicked {
    /**
     * Shared instance, so callers register this one object instead of creating new ones.
     */
    public static final AdClickedListener INSTANCE = new AdClickedListener();

    @Override // com.appnext.core.callbacks.OnAdClicked
    public final void adClicked() {
        int itemType = Analytics.AdHolder.ITEM_TYPE;
    }
}
