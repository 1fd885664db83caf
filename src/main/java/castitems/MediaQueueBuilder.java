package castitems;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

/** Builds the cast queue item for a media: autoplaying, preloaded preloadSeconds before its turn. */
public final class MediaQueueBuilder {

    private MediaQueueBuilder() {
    }

    public static MediaQueueItem build(MediaInfo mediaInfo, boolean autoplay, double preloadSeconds) {
        return new MediaQueueItem.Builder(mediaInfo).setAutoplay(autoplay).setPreloadTime(preloadSeconds).build();
    }

    public static MediaQueueItem createQueueItem(MediaInfo mediaInfo, boolean autoplay, double preloadSeconds) {
        return build(mediaInfo, autoplay, preloadSeconds);
    }
}
