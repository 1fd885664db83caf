package tasks;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;

/** Downloads waiting for a free slot, oldest first. */
public final class TaskQueue {
    public final ConcurrentLinkedDeque<UUID> ids = new ConcurrentLinkedDeque<>();
}
