/*
 * Stateless Appnext ad-opened callback; callers reuse the single INSTANCE instead of creating one
 * per ad.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdOpened;

public final class LiveTvAppnextOpenedListener implements OnAdOpened {

    public static final LiveTvAppnextOpenedListener INSTANCE = new LiveTvAppnextOpenedListener();

    @Override
    public final void adOpened() {
        int i = LiveTvAdapter.LiveTvViewHolder.WATCH_LIVE_LATER;
    }
}
