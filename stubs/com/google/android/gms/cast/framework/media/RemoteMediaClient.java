// Stand-in for Google Cast's RemoteMediaClient (Cast SDK not served): keeps the queue, current item and play state a cast device would have.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the queue as a local list, numbering inserts from 1 upward, and plays by setting the
 * current id and a flag; nothing reaches a device, repeatMode and customData are ignored, and
 * calls return void rather than the SDK's PendingResult.
 */
public class RemoteMediaClient {
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private boolean playing;

    public RemoteMediaClient() {}

    /** Replaces the queue and starts playing the item at startIndex. */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        queue.clear();
        insert(items, queue.size());
        if (startIndex >= 0 && startIndex < queue.size()) {
            play(queue.get(startIndex).getItemId());
        }
    }

    /** Inserts before the item with insertBeforeItemId, or at the end when there is none. */
    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        insert(items, positionOf(insertBeforeItemId));
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        play(insert(new MediaQueueItem[] {item}, positionOf(insertBeforeItemId)).get(0).getItemId());
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        insert(new MediaQueueItem[] {item}, queue.size());
    }

    public void queueJumpToItem(int itemId, JSONObject customData) {
        if (indexOf(itemId) >= 0) {
            play(itemId);
        }
    }

    /** Removing the current item moves on to the next one left, if any. */
    public void queueRemoveItems(int[] itemIds, JSONObject customData) {
        int currentIndex = indexOf(currentItemId);
        for (int itemId : itemIds) {
            int index = indexOf(itemId);
            if (index >= 0) {
                queue.remove(index);
                if (index < currentIndex) {
                    currentIndex--;
                } else if (index == currentIndex) {
                    currentItemId = MediaQueueItem.INVALID_ITEM_ID;
                }
            }
        }
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID && currentIndex >= 0) {
            if (currentIndex < queue.size()) {
                currentItemId = queue.get(currentIndex).getItemId();
            } else {
                playing = false;
            }
        }
    }

    public void togglePlayback() {
        if (currentItemId != MediaQueueItem.INVALID_ITEM_ID) {
            playing = !playing;
        }
    }

    public List<MediaQueueItem> getQueueItems() {
        return new ArrayList<>(queue);
    }

    public MediaQueueItem getCurrentItem() {
        int index = indexOf(currentItemId);
        return index >= 0 ? queue.get(index) : null;
    }

    public MediaInfo getMediaInfo() {
        MediaQueueItem item = getCurrentItem();
        return item != null ? item.getMedia() : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    private List<MediaQueueItem> insert(MediaQueueItem[] items, int position) {
        List<MediaQueueItem> added = new ArrayList<>();
        for (MediaQueueItem item : items) {
            MediaQueueItem queued = item.withItemId(nextItemId++);
            queue.add(position + added.size(), queued);
            added.add(queued);
        }
        return added;
    }

    private void play(int itemId) {
        currentItemId = itemId;
        playing = true;
    }

    private int positionOf(int insertBeforeItemId) {
        int index = indexOf(insertBeforeItemId);
        return index >= 0 ? index : queue.size();
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
