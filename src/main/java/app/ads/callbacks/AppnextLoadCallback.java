/*
 * Provides four shared Appnext load callbacks, FIRST to FOURTH, with classId 0 to 3. adLoaded
 * ignores both the placement string and the creative type. Each branch only reads a static
 * view-type constant of a different holder class and returns, so a finished load does not by
 * itself show the ad.
 */
package app.ads.callbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextLoadCallback implements OnAdLoaded {
    public static final AppnextLoadCallback FIRST;
    public static final AppnextLoadCallback FOURTH;
    public static final AppnextLoadCallback SECOND;
    public static final AppnextLoadCallback THIRD;
    public final int classId;

    static {
        FIRST = new AppnextLoadCallback(0);
        SECOND = new AppnextLoadCallback(1);
        THIRD = new AppnextLoadCallback(2);
        FOURTH = new AppnextLoadCallback(3);
    }

    public AppnextLoadCallback(final int classId) {
        this.classId = classId;
    }

    @Override
    public final void adLoaded(final String s, final AppnextAdCreativeType appnextAdCreativeType) {
        // No branch calls show on the ad, so whatever shows it must react some other way.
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
