/*
 * StartApp video listener for the details screen. When the rewarded video completes, it opens the
 * quality dialog if alternate is true, otherwise the downloads dialog, for the media given at
 * construction.
 */
package ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class VideoCompletedListener implements VideoListener {
    public final MovieDetailsActivity activity;
    public final boolean alternate;
    public final Media media;

    public VideoCompletedListener(MovieDetailsActivity activity, boolean alternate, Media media) {
        this.activity = activity;
        this.alternate = alternate;
        this.media = media;
    }

    @Override
    public void onVideoCompleted() {
        if (alternate) activity.showQualityDialog(media);
        else activity.showDownloadsDialog(media);
    }
}
