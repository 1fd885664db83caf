/*
 * Ad-click callback kept as one shared instance; on a click it only reads the episode list
 * item-type constant.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickedListener implements OnAdClicked {

    public static final AdClickedListener INSTANCE = new AdClickedListener();

    @Override
    public final void adClicked() {
        int itemType = EpisodeListAdapter.EpisodeOptionsHandler.ITEM_TYPE;
    }
}
