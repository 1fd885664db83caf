// Stand-in for Google Cast's MediaQueueItem (Cast SDK not served): one entry of a cast queue; the RemoteMediaClient stand-in gives it its id.
package com.google.android.gms.cast;

/**
 * Holds one immutable queue entry; withItemId gives a copy under a new id, which RemoteMediaClient
 * uses when queuing, and a builder starts with INVALID_ITEM_ID and autoplay on.
 */
public class MediaQueueItem {
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final int itemId;
    private final boolean autoplay;
    private final double preloadTime;

    MediaQueueItem(MediaInfo media, int itemId, boolean autoplay, double preloadTime) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.preloadTime = preloadTime;
    }

    /** The same entry under the id a queue gives it. */
    public MediaQueueItem withItemId(int newItemId) {
        return new MediaQueueItem(media, newItemId, autoplay, preloadTime);
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public double getPreloadTime() {
        return preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private int itemId = INVALID_ITEM_ID;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            this.media = item.media;
            this.itemId = item.itemId;
            this.autoplay = item.autoplay;
            this.preloadTime = item.preloadTime;
        }

        public Builder clearItemId() {
            this.itemId = INVALID_ITEM_ID;
            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media, itemId, autoplay, preloadTime);
        }
    }
}
