/*
 * Appnext ad-open callback whose behaviour is fixed by an integer kind given at construction, with
 * four shared instances for kinds 0 to 3. When an ad opens, kinds 0, 1 and 2 each read a static
 * field of a different ad or view-holder class. Kind 3, or any other value, falls through to no
 * action.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenAction implements OnAdOpened {

    public final int kind;
    public static final AdOpenAction FIRST = new AdOpenAction(0);
    public static final AdOpenAction SECOND = new AdOpenAction(1);
    public static final AdOpenAction THIRD = new AdOpenAction(2);
    public static final AdOpenAction FOURTH = new AdOpenAction(3);

    public AdOpenAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened()
    {
        // Each kind only reads its holder's static counter; the value is not used.
        switch (kind) {
            case 0: {
                int counter = InterstitialAds.InterstitialAdsHandler.counter;
                break;
            }
            case 1: {
                int counter = EpisodeAdapter.EpisodeViewHolder.viewType;
                break;
            }
            case 2: {
                int counter = InterstitialMediaAdapter.MediaViewHolder.VIEW_TYPE;
                break;
            }
            default: break;
        }

    }
}
