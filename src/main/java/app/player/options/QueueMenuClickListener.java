/*
 * Handles a cast popup menu choice by loading or editing the remote media queue with one queue
 * item built from the stored MediaInfo. The call depends on the shared CastQueueManager. A
 * detached non-empty queue is reloaded whole; an empty queue is loaded with just the new item;
 * otherwise the item is inserted, placed next or appended. After that, play now opens the expanded
 * cast controls, the web-caster choice opens the web caster, and a toast confirms play next or add
 * to queue.
 */
package app.player.options;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import cast.CastQueueManager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;

import castitems.MediaQueueBuilder;
import castitems.QueueIndexCalculator;
import castqueue.QueueItemBuilder;
import app.util.PlayerUtils;

public final class QueueMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryAdapter.HistoryViewHolder parent;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;
    public final String mediaId;
    public final Media media;

    public QueueMenuClickListener(HistoryAdapter.HistoryViewHolder parent, MediaInfo mediaInfo,
                                  RemoteMediaClient client, String mediaId, Media media) {
        this.parent = parent;
        this.mediaInfo = mediaInfo;
        this.client = client;
        this.mediaId = mediaId;
        this.media = media;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        HistoryAdapter.HistoryViewHolder innerParent = this.parent;
        MediaInfo info = this.mediaInfo;
        RemoteMediaClient client = this.client;
        String mediaId = this.mediaId;
        Media media = this.media;
        CastQueueManager queueManager = CastQueueManager.getInstance(innerParent.host.activity);
        boolean handled = true;
        MediaQueueItem mediaQueueItem = MediaQueueBuilder.createQueueItem(info, true, 2.0D);
        MediaQueueItem[] newItems = {mediaQueueItem};
        boolean detached = queueManager.detachedQueue;
        String message = null;
        // For a detached queue only play now and add to queue are accepted. The stored items are
        // reloaded together with the new item, starting at an index equal to the current count;
        // for example, a count of 3 gives start index 3.
        if (detached && queueManager.getCount() > 0) {
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            client.queueLoad(QueueItemBuilder.removeMaxOffset(queueManager.queueItems, mediaQueueItem), queueManager.getCount(), 0, null);
        } else if (queueManager.getCount() == 0) {
            // An empty queue accepts any menu id, so this is the only path on which the web-caster
            // choice gets past the queue step.
            client.queueLoad(newItems, 0, 0, null);
        } else {
            int currQueueItem = queueManager.getCurrentItemId();
            if (item.getItemId() == R.id.action_play_now) {
                // The new item goes in before the current item and starts playing.
                client.queueInsertAndPlayItem(mediaQueueItem, currQueueItem, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int position = queueManager.getPositionByItemId(currQueueItem);
                // Example: with 5 items and the current item at position 4, the current item is
                // last, so the new item is appended. At position 2, the new item is inserted
                // before the item id that QueueIndexCalculator returns for the next position.
                if (position == queueManager.getCount() - 1) {
                    client.queueAppendItem(mediaQueueItem, null);
                } else {
                    client.queueInsertItems(newItems, QueueIndexCalculator.itemIdAfter(position, 1, queueManager), null);
                }
                message = innerParent.host.activity.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (item.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }
                client.queueAppendItem(mediaQueueItem, null);
                message = innerParent.host.activity.getString(R.string.queue_item_added_to_queue);
            }
        }

        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(innerParent.host.activity, ExpandedControlsActivity.class);
            innerParent.host.activity.startActivity(intent);
        }

        if (item.getItemId() == R.id.action_play_web_caster) {
            PlayerUtils.openWebCaster(innerParent.host.activity, mediaId, media, innerParent.host.adConfigProvider);
        }

        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(innerParent.host.activity, message, Toast.LENGTH_SHORT).show();
        }

        // Always true here; unhandled ids return false earlier.
        return handled;
    }
}
