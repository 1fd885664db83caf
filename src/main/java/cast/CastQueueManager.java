package cast;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's view of the cast queue. Each read syncs it with the queue of the connected cast
 * session; when the session ends the last queue is kept and the manager is "detached" from it,
 * so the queue screen can load it again on the next device.
 */
public class CastQueueManager {

    private static CastQueueManager instance;

    private final Context context;

    /** The queue items in play order; queueItems is the same list. */
    public final List<MediaQueueItem> items = new ArrayList<>();
    public final List<MediaQueueItem> queueItems = items;

    /** True while a cast session's queue is being followed. */
    public boolean active;

    /** True when the items are left from a session that has ended; detachedQueue is the same flag. */
    public boolean detached;
    public boolean detachedQueue;

    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;

    private CastQueueManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CastQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastQueueManager(context);
        }
        instance.refresh();
        return instance;
    }

    /** The remote media client of the connected session, or null. */
    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
    }

    public int getCount() {
        refresh();
        return items.size();
    }

    public int getSize() {
        return getCount();
    }

    /** Item id of the item playing now, or MediaQueueItem.INVALID_ITEM_ID. */
    public int getCurrentItemId() {
        refresh();
        return currentItemId;
    }

    public int getCurrentIndex() {
        return getCurrentItemId();
    }

    /** Position of the item with itemId in the queue, or -1. */
    public int getPositionByItemId(int itemId) {
        refresh();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOf(int itemId) {
        return getPositionByItemId(itemId);
    }

    public int getNextIndex(int itemId) {
        return getPositionByItemId(itemId);
    }

    public MediaQueueItem getItemAt(int position) {
        refresh();
        return items.get(position);
    }

    private void refresh() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null) {
            active = false;
            detached = !items.isEmpty();
            detachedQueue = detached;
            currentItemId = MediaQueueItem.INVALID_ITEM_ID;
            return;
        }
        items.clear();
        items.addAll(client.getQueueItems());
        MediaQueueItem current = client.getCurrentItem();
        currentItemId = current != null ? current.getItemId() : MediaQueueItem.INVALID_ITEM_ID;
        active = true;
        detached = false;
        detachedQueue = false;
    }
}
