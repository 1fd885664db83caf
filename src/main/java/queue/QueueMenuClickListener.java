/*
 * Turns one popup menu choice into a change to the cast device's queue. Each tap wraps the
 * stream's MediaInfo in a fresh queue item. It then reads the shared CastQueueManager for the
 * queue's size and current item, and sends the matching RemoteMediaClient request. Afterwards it
 * may open the expanded controls and show a toast.
 */
package queue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.util.PlayerUtils;
import cast.CastQueueManager;
import castitems.MediaQueueBuilder;
import castitems.QueueIndexCalculator;
import settings.ActivityContext;

/**
 * The cast queue menu of the live-stream details screen: play the stream now, next, or at the end
 * of the queue. "Play now" opens the expanded controls; "Play with Web Video Caster" opens the stream
 * there instead.
 */
public final class QueueMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;
    public final Media media;
    public final ActivityContext settings;

    public QueueMenuClickListener(Context context, MediaInfo mediaInfo, RemoteMediaClient client, Media media, ActivityContext settings) {
        this.context = context;
        this.mediaInfo = mediaInfo;
        this.client = client;
        this.media = media;
        this.settings = settings;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CastQueueManager queue = CastQueueManager.getInstance(context);
        MediaQueueItem newItem = MediaQueueBuilder.build(mediaInfo, true, 2.0d);
        MediaQueueItem[] newItems = {newItem};
        String message = null;
        int id = item.getItemId();
        // Handled before the queue is touched, so this choice never changes the cast queue.
        if (id == R.id.action_play_web_caster) {
            PlayerUtils.openWebCaster(context, mediaInfo.getContentId(), media, settings);
            return true;
        }
        // With an empty queue, every menu id, known or not, loads the single item and returns
        // true. No toast follows because message stays null.
        if (queue.getCount() == 0) {
            client.queueLoad(newItems, 0, 0, null);
        } else {
            int currentItemId = queue.getCurrentItemId();
            if (id == R.id.action_play_now) {
                client.queueInsertAndPlayItem(newItem, currentItemId, null);
            } else if (id == R.id.action_play_next) {
                int position = queue.getPositionByItemId(currentItemId);
                // When the current item is last, for example position 2 in a queue of 3, the item
                // is appended. Otherwise the calculated value goes to queueInsertItems as the id
                // of the item to insert before.
                if (position == queue.getCount() - 1) {
                    client.queueAppendItem(newItem, null);
                } else {
                    client.queueInsertItems(newItems, QueueIndexCalculator.calculate(position, 1, queue), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else if (id == R.id.action_add_to_queue) {
                client.queueAppendItem(newItem, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        // Runs whether the queue was empty or not, so play now always ends on the expanded
        // controls.
        if (id == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
