/*
 * Runs one of two play actions when a view is clicked and then hides the given dialog. Kind 0
 * opens the first quality source together with the first media source of the media's first source
 * group. Any other kind treats host as the movie launch activity and sources as a URL string.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.model.MediaItem2;
import quality.QualityOption;
import app.ads.util.StreamUtils;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;

import java.util.ArrayList;

public final class MediaActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Object host;
    public final int kind;
    public final Object media;
    public final Object sources;

    /**
     * Arguments are stored untyped and cast according to kind in onClick, so mismatched types fail
     * with ClassCastException only at click time.
     */
    public MediaActionClickListener(Object host, Object sources, Object media, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.sources = sources;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SourceQualityCallback2 holder = (SourceQualityCallback2) host;
                ArrayList<QualityOption> sourceList = (ArrayList<QualityOption>) this.sources;
                Media selectedMedia = (Media) this.media;
                Dialog currentDialog = this.dialog;
                // Both the source list and the source-group chain are read at position 0, so each
                // must be non-empty or get throws.
                StreamUtils.openMediaSource(holder.owner.outer.activity, sourceList.get((int) 0).url, selectedMedia.getSourceGroups().get((int) 0).getMediaSources().get((int) 0), holder.owner.outer.activityContext);
                currentDialog.hide();
                return;
            }
            default: {
                MovieNotificationLaunchActivity castActivity = (MovieNotificationLaunchActivity) host;
                String url = (String) sources;
                MediaItem2 item = (MediaItem2) media;
                Dialog currentDialog = this.dialog;
                // The URL is opened with the activity's own media field and activityContext.
                StreamUtils.openMediaItem(castActivity, url, castActivity.media, castActivity.activityContext);
                currentDialog.hide();
                return;
            }
        }
    }

}
