/*
 * Serves two roles through untyped first and second fields whose meaning depends on the callback.
 * As a popup menu listener, first is a Cast MediaInfo and second a RemoteMediaClient: a menu
 * choice builds an autoplaying queue item and either reloads the whole queue, starts a new one, or
 * inserts, appends or plays it on the cast device, guided by the shared CastQueueManager. As a
 * StartApp video listener, first is a media type string and second a Media, and a finished video
 * opens playback of that kind. Both type values run identical menu code.
 */
package app.ads;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import cast.CastQueueManager;
import app.ui.listeners.StringUtils;
import castqueue.QueueItemBuilder;

public final class MediaMenuActionListener implements PopupMenu.OnMenuItemClickListener, VideoListener {
    public final int type;
    public final FeaturedAdapter.AdsListener listener;
    public final Object first;
    public final Object second;

    public MediaMenuActionListener(FeaturedAdapter.AdsListener listener, Object first, Object second, int type) {
        this.type = type;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String msg = null;
        switch (type) {
            case 0:
                {
                    MediaInfo mediaInfo = (MediaInfo) first;
                    RemoteMediaClient remoteMediaClient = (RemoteMediaClient) second;
                    CastQueueManager queue = CastQueueManager.getInstance(listener.outer.context);
                    // Autoplay starts the item when it is reached, and the 2 second preload time
                    // asks the receiver to buffer it before the previous item ends.
                    MediaQueueItem newItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                    MediaQueueItem[] newItemArray = {newItem};
                    // With an active, non-empty queue, play-now and add-to-queue both reload the
                    // full list and start at index queue.getSize(), read before the new item is
                    // counted; with 3 queued items playback starts at index 3. Play-next returns
                    // false on this path.
                    if (queue.active && queue.getSize() > 0) {
                        if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueLoad(QueueItemBuilder.build(queue.items, newItem), queue.getSize(), 0, null);
                        } else {
                            return false;
                        }
                    } else if (queue.getSize() == 0) {
                        remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                    } else {
                        int currentItemIndex = queue.getCurrentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remoteMediaClient.queueInsertAndPlayItem(newItem, currentItemIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            // If the next position is the last in the queue, the item is appended;
                            // otherwise it goes before the item after the next one. With 5 items
                            // and a next index of 2, it is inserted before the item at index 3,
                            // located by that item's id.
                            int nextItemIndex = queue.getNextIndex(currentItemIndex);
                            if (nextItemIndex == queue.getSize() - 1) {
                                remoteMediaClient.queueAppendItem(newItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(newItemArray, queue.getItemAt(nextItemIndex + 1).getItemId(), null);
                            }
                            msg = listener.outer.context.getString(R.string.queue_item_added_to_play_next);
                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(newItem, null);
                            msg = listener.outer.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                    // Play-now opens the expanded cast controls on every path that handles it.
                    if (item.getItemId() == R.id.action_play_now) {
                        listener.outer.context.startActivity(new Intent(listener.outer.context, ExpandedControlsActivity.class));
                    }
                    // Only play-next and add-to-queue set a message; other handled paths leave msg
                    // null, so no toast shows.
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(listener.outer.context, msg, Toast.LENGTH_SHORT).show();
                    }
                    // True marks the click as handled; unmatched items already returned false.
                    return true;
                }
            default:
                {
                    // Same steps as type 0.
                    MediaInfo mediaInfo = (MediaInfo) first;
                    RemoteMediaClient remoteMediaClient = (RemoteMediaClient) second;
                    CastQueueManager queue = CastQueueManager.getInstance(listener.outer.context);
                    MediaQueueItem newItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                    MediaQueueItem[] newItemArray = {newItem};
                    if (queue.active && queue.getSize() > 0) {
                        if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueLoad(QueueItemBuilder.build(queue.items, newItem), queue.getSize(), 0, null);
                        } else {
                            return false;
                        }
                    } else if (queue.getSize() == 0) {
                        remoteMediaClient.queueLoad(newItemArray, 0, 0, null);
                    } else {
                        int currentItemIndex = queue.getCurrentIndex();
                        if (item.getItemId() == R.id.action_play_now) {
                            remoteMediaClient.queueInsertAndPlayItem(newItem, currentItemIndex, null);
                        } else if (item.getItemId() == R.id.action_play_next) {
                            int nextItemIndex = queue.getNextIndex(currentItemIndex);
                            if (nextItemIndex == queue.getSize() - 1) {
                                remoteMediaClient.queueAppendItem(newItem, null);
                            } else {
                                remoteMediaClient.queueInsertItems(newItemArray, queue.getItemAt(nextItemIndex + 1).getItemId(), null);
                            }
                            msg = listener.outer.context.getString(R.string.queue_item_added_to_play_next);
                        } else if (item.getItemId() == R.id.action_add_to_queue) {
                            remoteMediaClient.queueAppendItem(newItem, null);
                            msg = listener.outer.context.getString(R.string.queue_item_added_to_queue);
                        } else {
                            return false;
                        }
                    }
                    if (item.getItemId() == R.id.action_play_now) {
                        listener.outer.context.startActivity(new Intent(listener.outer.context, ExpandedControlsActivity.class));
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(listener.outer.context, msg, Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
        }
    }

    @Override
    public void onVideoCompleted() {
        // first and second must be a String and a Media here; other types throw
        // ClassCastException.
        String mediaType = (String) first;
        Media media = (Media) second;
        // A switch on a String throws NullPointerException for a null type before reaching the
        // default branch.
        switch (mediaType) {
            case "streaming":
                listener.playStreaming(media);
                break;
            case "anime":
                listener.playAnime(media);
                break;
            case "movie":
                listener.playMovie(media);
                break;
            case "serie":
                listener.playSerie(media);
                break;
            default:
                throw new IllegalStateException(StringUtils.concat("Unexpected value: ", mediaType));
        }
    }
}
