package detail;

import com.appnext.core.callbacks.OnAdClosed;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.streaming.StreamingetailsActivity;

/** Appnext rewarded video on the live-stream details screen: once closed the stream plays. */
public class AdClosedPlayCallback implements OnAdClosed {
    public final StreamingetailsActivity activity;
    public final Media media;
    public final int kind;

    public AdClosedPlayCallback(StreamingetailsActivity activity, Media media, int kind) {
        this.activity = activity;
        this.media = media;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        activity.playMedia(media);
    }
}
