package app.runtime;

import java.util.concurrent.atomic.AtomicBoolean;

/** One account's session in {@link SessionRegistry}, under its normalized key. */
public class Session {
    public final String key;
    public final AtomicBoolean updateInProgress = new AtomicBoolean();
    public long lastUpdated;

    public Session(String key) {
        this.key = key;
    }

    /** Marks the session updated now; a call while another update runs is dropped unless forced. */
    public void update(boolean force) {
        boolean acquired = updateInProgress.compareAndSet(false, true);
        if (!acquired && !force) {
            return;
        }
        lastUpdated = System.currentTimeMillis();
        if (acquired) {
            updateInProgress.set(false);
        }
    }
}
