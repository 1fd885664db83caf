/*
 * Shared singleton used as the Appnext ad-loaded callback; its adLoaded only reads the episode
 * options view-type constant and takes no further action.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext ad-loaded callback with no handling of its own. */
public final class AppnextAdLoadedHandler implements OnAdLoaded {
    public static final AppnextAdLoadedHandler INSTANCE = new AppnextAdLoadedHandler();

    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        int viewType = EpisodeListAdapter.EpisodeOptionsHandler.VIEW_TYPE;
    }
}
