/*
 * Handles the cast queue popup of an episode row through the Cast session's remote client. Each
 * click builds one autoplaying queue item from the captured media info. The web caster choice
 * leaves before the queue is touched, and an empty queue is loaded with just this item. Otherwise
 * the chosen id decides where the item goes in the running queue. Play now then opens the expanded
 * controls, and the other queue choices show a toast.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.util.PlayerUtils;
import app.vallevo.listeners.SeasonAdapter;
import cast.CastQueueManager;

import com.fenlanex.R;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import stream.StreamItem;

/**
 * Not an ExoPlayer class: one of the app's lambda classes that the shrinker placed in this
 * package. It answers the cast queue menu of an episode row: play now, play next or add to queue,
 * or play the episode in Web Video Caster.
 */
public final class y_2 implements PopupMenu.OnMenuItemClickListener {
    /**
     * Captured when the menu is built; the holder supplies the adapter's context and settings
     * provider.
     */
    public final SeasonAdapter.EpisodeViewHolder holder;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient client;
    public final StreamItem episode;

    public y_2(SeasonAdapter.EpisodeViewHolder holder, MediaInfo mediaInfo, RemoteMediaClient client, StreamItem episode) {
        this.holder = holder;
        this.mediaInfo = mediaInfo;
        this.client = client;
        this.episode = episode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = holder.adapter.context;
        CastQueueManager queue = CastQueueManager.getInstance(context);
        // Queued items autoplay and preload 2 seconds before the previous one ends.
        MediaQueueItem newItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
        MediaQueueItem[] newItems = {newItem};
        String message = null;
        int id = item.getItemId();
        if (id == R.id.action_play_web_caster) {
            PlayerUtils.openWebCaster(context, mediaInfo.getContentId(), episode, holder.adapter.settingsProvider);
            return true;
        }
        if (queue.getCount() == 0) {
            // With nothing queued, every remaining choice, whatever its id, starts a new one-item
            // queue at index 0 from position 0, sets no message and returns true.
            client.queueLoad(newItems, 0, 0, null);
        } else {
            int currentItemId = queue.getCurrentItemId();
            if (id == R.id.action_play_now) {
                // Inserts the item before the current one and starts playing it.
                client.queueInsertAndPlayItem(newItem, currentItemId, null);
            } else if (id == R.id.action_play_next) {
                int position = queue.getPositionByItemId(currentItemId);
                // Example: in a queue of 3 with the current item at position 2, it is last, so the
                // item is appended; at position 1 it is inserted before the item at position 2,
                // right after the current one.
                if (position == queue.getCount() - 1) {
                    client.queueAppendItem(newItem, null);
                } else {
                    client.queueInsertItems(newItems, queue.getItemAt(position + 1).getItemId(), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else if (id == R.id.action_add_to_queue) {
                client.queueAppendItem(newItem, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }
        if (id == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
