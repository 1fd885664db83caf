/*
 * Appnext ad-error callback held as one shared, stateless INSTANCE, so no listener object is
 * created per ad.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorCallback implements OnAdError {

    public static final AdErrorCallback INSTANCE = new AdErrorCallback();

    @Override
    public final void adError(String error) {
        int defaultType = EpisodeListAdapter.EpisodeOptionsHandler.TYPE_DEFAULT;
    }


}
