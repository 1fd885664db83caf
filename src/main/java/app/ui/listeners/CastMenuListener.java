/*
 * Serves as one callback for popup menu clicks, ad video completion and rewarded ad payouts, so
 * its three Object fields change meaning with the event. A menu click pulls a Context from the
 * holder chosen by kind and passes it, with the Cast MediaInfo and RemoteMediaClient, to
 * handleQueueMenuItem. That method plays, queues next or appends the item on the receiver
 * according to the state of the shared CastQueueManager. The ad callbacks instead read the fields
 * as an activity, a History and a Media and start playback from history.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.ads.EpisodeListAdapter;
import app.ads.LatestEpisodesAdapter;
import app.player.options.HistoryAdapter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.player.cast.ExpandedControlsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import cast.CastQueueManager;
import castqueue.QueueItemBuilder;
import castitems.MediaQueueBuilder;
import castitems.QueueIndexCalculator;

public final class CastMenuListener implements VideoListener, PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener {
    /**
     * Chooses the holder cast in onMenuItemClick: 1, 2 and 3 pick the three adapter holder types,
     * and every other value treats holder as a HistoryAdapter. The ad callbacks ignore it.
     */
    public final int kind;
    public final Object holder;
    public final Object mediaInfo;
    public final Object client;

    public CastMenuListener(Object holder, Object mediaInfo, Object client, int i) {
        this.kind = i;
        this.holder = holder;
        this.mediaInfo = mediaInfo;
        this.client = client;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        switch (kind) {
            case 1:
                return handleQueueMenuItem(((Analytics.AdHolder) this.holder).host.context, (MediaInfo) this.mediaInfo, (RemoteMediaClient) this.client, menuItem);
            case 2:
                return handleQueueMenuItem(((EpisodeListAdapter.EpisodeHolder) this.holder).host.context, (MediaInfo) this.mediaInfo, (RemoteMediaClient) this.client, menuItem);
            case 3:
                return handleQueueMenuItem(((LatestEpisodesAdapter.EpisodeAdListener) this.holder).host.context, (MediaInfo) this.mediaInfo, (RemoteMediaClient) this.client, menuItem);
            default:
                return handleQueueMenuItem(((HistoryAdapter) this.holder).context, (MediaInfo) this.mediaInfo, (RemoteMediaClient) this.client, menuItem);
        }
    }

    /**
     * Returns true when the click was handled and false for a menu id it does not handle, so the
     * popup can pass the event on.
     */
    private boolean handleQueueMenuItem(Context context, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient, MenuItem menuItem) {
        String str = null;
        CastQueueManager instance = CastQueueManager.getInstance(context);
        MediaQueueItem queueItem = MediaQueueBuilder.build(mediaInfo, true, 2.0d);
        MediaQueueItem[] mediaQueueItemArr = {queueItem};
        // The first branch runs when the local queue mirror is inactive or empty; an active,
        // non-empty queue takes the rebuild path further down instead.
        if (!instance.active || instance.getCount() <= 0) {
            if (instance.getCount() == 0) {
                // With nothing queued, any menu choice loads a fresh one-item queue starting at
                // index 0; no toast follows because str stays null.
                remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
            } else {
                int currentItemId = instance.getCurrentItemId();
                if (menuItem.getItemId() == R.id.action_play_now) {
                    // Inserts before the item now playing and starts it right away.
                    remoteMediaClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
                } else if (menuItem.getItemId() == R.id.action_play_next) {
                    int position = instance.getPositionByItemId(currentItemId);
                    // If the current item is last, e.g. position 4 of a five-item queue, there is
                    // nothing to insert before, so the item is appended instead.
                    if (position == instance.getCount() - 1) {
                        remoteMediaClient.queueAppendItem(queueItem, null);
                    } else {
                        remoteMediaClient.queueInsertItems(mediaQueueItemArr, QueueIndexCalculator.calculate(position, 1, instance), null);
                    }
                    str = context.getString(R.string.queue_item_added_to_play_next);
                } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                    remoteMediaClient.queueAppendItem(queueItem, null);
                    str = context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            }
        } else if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
            // Reload the whole queue with the new item appended
            remoteMediaClient.queueLoad(QueueItemBuilder.rebuildQueue(instance.items, queueItem), instance.getCount(), 0, null);
        } else {
            // In the active-queue case play next is not handled, so it also falls through to
            // false.
            return false;
        }
        // Only play now opens the expanded controls, after the queue command has been sent.
        if (menuItem.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(context, str, 0).show();
        }
        return true;
    }

    @Override
    public final void onVideoCompleted() {
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.holder;
        History history = (History) this.mediaInfo;
        Media animeId = (Media) this.client;
        animeDetailsActivity.playAnimeFromHistory(history, animeId);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ValleVoActivity valleVoActivity = (ValleVoActivity) this.holder;
        History history = (History) this.mediaInfo;
        Media media = (Media) this.client;
        valleVoActivity.playSerieFromHistory(history, media);
    }
}
