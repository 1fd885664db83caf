package ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

/**
 * The app's own player row of the single-link player sheet on a live stream: the link plays in
 * EasyPlexMainPlayer with the stream's HLS flag, then the sheet hides.
 */
public final class StreamClickHandler implements View.OnClickListener {
    public final StreamingetailsActivity activity;
    public final Media media;
    public final String link;
    public final int hls;
    public final Dialog dialog;

    public StreamClickHandler(StreamingetailsActivity activity, Media media, String link, int hls, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.link = link;
        this.hls = hls;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.startPlayer(media, link, hls);
        dialog.hide();
    }
}
