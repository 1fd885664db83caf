package castitems;

import cast.CastQueueManager;

/** Where an item goes in the cast queue. */
public final class QueueIndexCalculator {

    private QueueIndexCalculator() {
    }

    /** The item id of the queue entry offset places after position: new items are inserted before it. */
    public static int calculate(int position, int offset, CastQueueManager queue) {
        return queue.getItemAt(position + offset).getItemId();
    }

    public static int itemIdAfter(int position, int offset, CastQueueManager queue) {
        return calculate(position, offset, queue);
    }
}
