/*
 * Provides four shared Appnext error callbacks, FIRST to FOURTH, with classId 0 to 3. adError
 * ignores the message for every id. Each branch only reads a static view-type constant of a
 * different holder class and returns, so an ad error has no visible effect.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextErrorCallback implements OnAdError {
    public static final AppnextErrorCallback FIRST;
    public static final AppnextErrorCallback FOURTH;
    public static final AppnextErrorCallback SECOND;
    public static final AppnextErrorCallback THIRD;
    public final int classId;

    static {
        FIRST = new AppnextErrorCallback(0);
        SECOND = new AppnextErrorCallback(1);
        THIRD = new AppnextErrorCallback(2);
        FOURTH = new AppnextErrorCallback(3);
    }

    public AppnextErrorCallback(final int classId) {
        this.classId = classId;
    }

    @Override
    public final void adError(final String s) {
        // Nothing is stored or shown, so a load failure is silent on every path.
        switch (this.classId) {
            case 0: {
                final int viewType = InterstitialAds.InterstitialAdsHandler.VIEW_TYPE;
                return;
            }
            case 1: {
                final int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
                return;
            }
            case 2: {
                final int viewType = InterstitialMediaAdapter.MediaViewHolder.VIEW_TYPE;
                return;
            }
            default:
                return;
        }
    }
}
