/*
 * Appnext ad-loaded callback offered as two shared instances, whose kind field selects the branch
 * taken inside adLoaded.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

import app.ads.util.StreamUtils;

public final class AdLoadedCallback implements OnAdLoaded {

    public static final AdLoadedCallback ZERO_INSTANCE = new AdLoadedCallback(0);
    public static final AdLoadedCallback ONE_INSTANCE = new AdLoadedCallback(1);
    public final int kind;

    public AdLoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(final String placementID, final AppnextAdCreativeType creativeType) {
        // kind 0 (ZERO_INSTANCE) takes the first case. Any other value, including ONE_INSTANCE's
        // 1, falls to default and reads the shared StreamUtils.adStatus.
        switch (kind) {
            case 0:
                int defaultType = EpisodesAdapter.QualityResultListener.TYPE_DEFAULT;
                break;

            default:
                int status = StreamUtils.adStatus;
                break;
        }

    }


}
