/*
 * Opens the quality dialog for a media item once an Appnext interstitial closes, with mode
 * choosing how target is read. Mode 0 treats it as a holder of InterstitialMediaAdapter and uses
 * that holder's adapter, and any other mode treats it as an InterstitialAdAdapter.
 */
package app.ads.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;

public final class AppnextCloseListener implements OnAdClosed {
    public final int mode;
    public final Object target;
    public final Media media;
    @Override
    public final void onAdClosed() {
        // The mode must match the target's real type, or the cast throws when the ad closes.
        switch (mode) {
            case 0: {
                InterstitialMediaAdapter.MediaViewHolder viewHolder = (InterstitialMediaAdapter.MediaViewHolder) this.target;
                Media closedMedia = this.media;
                InterstitialMediaAdapter.showQualityDialog(viewHolder.getAdapter(), closedMedia);
                return;
            }
            default:
                ((InterstitialAdAdapter) this.target).showQualityDialog(this.media);
                return;
        }
    }
    public AppnextCloseListener(Object target,
                                Media media,
                                int mode) {
        this.mode = mode;
        this.target = target;
        this.media = media;
    }
}
