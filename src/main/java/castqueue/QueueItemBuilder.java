package castqueue;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/** The whole cast queue again with one item appended, for a queue reload that starts at the new item. */
public final class QueueItemBuilder {

    private QueueItemBuilder() {
    }

    public static MediaQueueItem[] rebuildQueue(List<MediaQueueItem> items, MediaQueueItem added) {
        MediaQueueItem[] queue = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            // A reload gives every item a new id, so the old ones are dropped.
            queue[i] = new MediaQueueItem.Builder(items.get(i)).clearItemId().build();
        }
        queue[items.size()] = added;
        return queue;
    }

    public static MediaQueueItem[] removeMaxOffset(List<MediaQueueItem> items, MediaQueueItem added) {
        return rebuildQueue(items, added);
    }

    public static MediaQueueItem[] build(List<MediaQueueItem> items, MediaQueueItem added) {
        return rebuildQueue(items, added);
    }
}
