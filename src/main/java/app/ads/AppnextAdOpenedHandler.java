package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext ad-opened callback with no handling of its own. */
public final class AppnextAdOpenedHandler implements OnAdOpened {
    /**
     * One shared instance serves every caller; it holds no state.
     */
    public static final AppnextAdOpenedHandler INSTANCE = new AppnextAdOpenedHandler();

    @Override
    public final void adOpened() {
        int viewType = EpisodeListAdapter.EpisodeOptionsHandler.VIEW_TYPE;
    }
}
