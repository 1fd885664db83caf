package resolve;

import streams.StreamEntry;

/** Drops a user agent from the add-download dialog's saved list (run on a background thread). */
public final class ResolveRunnable implements Runnable {
    public final PlaybackResolver resolver;
    public final StreamEntry entry;

    public ResolveRunnable(PlaybackResolver resolver, StreamEntry entry) {
        this.resolver = resolver;
        this.entry = entry;
    }

    @Override
    public void run() {
        synchronized (resolver.userAgents) {
            resolver.userAgents.remove(entry.userAgent);
        }
    }
}
