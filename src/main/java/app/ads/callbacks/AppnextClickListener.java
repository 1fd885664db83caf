/*
 * Provides one shared Appnext click listener. Its click handler only reads the view-type constant
 * of the live TV holder.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Appnext click listener
 */
public final class AppnextClickListener implements OnAdClicked {

    public static final AppnextClickListener INSTANCE = new AppnextClickListener();

    @Override
    public final void adClicked() {
        int viewType = LiveTvAdapter.LiveTvViewHolder.VIEW_TYPE;
    }
}
