/*
 * Appnext ad-opened callback with two shared instances; kind decides whether opening an ad touches
 * shared state.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

import app.ads.util.StreamUtils;

public final class AdOpenedCallback implements OnAdOpened {

    public static final AdOpenedCallback ZERO_INSTANCE = new AdOpenedCallback(0);
    public static final AdOpenedCallback ONE_INSTANCE = new AdOpenedCallback(1);
    public final int kind;

    public AdOpenedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final  void adOpened() {
        switch (kind) {
            case 0:

                int defaultType = EpisodesAdapter.QualityResultListener.TYPE_DEFAULT;

                break;

            default:

                // Only non-zero kinds, such as ONE_INSTANCE, restart the shared
                // StreamUtils.adCounter at 0 when an ad opens.
                StreamUtils.adCounter = 0;
                break;
        }


    }

}
