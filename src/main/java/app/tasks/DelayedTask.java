package app.tasks;

import app.favorites.MediaListAdapter;

/** Posted after a movie left the favourites: the favourites list reloads. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MediaListAdapter adapter = ((MediaListAdapter.MediaViewHolder) target).owner;
        if (adapter.listener != null) {
            adapter.listener.onVisibilityChanged(true);
        }
    }
}
