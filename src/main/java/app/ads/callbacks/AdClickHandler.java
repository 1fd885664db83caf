/*
 * Implements Appnext's OnAdClicked as one class whose click behaviour is chosen by the int kind,
 * with shared instances ZERO to THREE for kinds 0 to 3.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickHandler implements OnAdClicked {
    public static final AdClickHandler ZERO = new AdClickHandler(0);
    public static final AdClickHandler ONE = new AdClickHandler(1);
    public static final AdClickHandler TWO = new AdClickHandler(2);
    public static final AdClickHandler THREE = new AdClickHandler(3);

    public final int kind;

    public AdClickHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void adClicked() {
        // Kinds 0 to 2 each read a static field of a different holder class and return; kind 3 and
        // every other value reach the default return.
        switch (this.kind) {
            case 0: {
                int viewType = InterstitialAds.InterstitialAdsHandler.ID;
                return;
            }
            case 1: {
                int viewTypes = EpisodeAdapter.EpisodeViewHolder.viewType;
                return;
            }
            case 2: {
                int viewTypesd = InterstitialMediaAdapter.MediaViewHolder.VIEW_TYPE;
                return;
            }
            default:
                return;
        }
    }
}
