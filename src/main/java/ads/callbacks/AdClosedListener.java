/*
 * Appnext ad-closed callback for the details screen. Once the ad is dismissed, it opens the
 * quality dialog when alternate is true, otherwise the downloads dialog, for the media given at
 * construction.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public final class AdClosedListener implements OnAdClosed {

    public final MovieDetailsActivity activity;
    public final boolean alternate;
    public final Media media;

    public AdClosedListener(MovieDetailsActivity activity, boolean alternate, Media media) {
        this.activity = activity;
        this.alternate = alternate;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        if (alternate) activity.showQualityDialog(media);
        else activity.showDownloadsDialog(media);
    }
}
