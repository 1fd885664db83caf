package androidx.activity;

import app.favorites.MediaAdapter;

/**
 * Not an androidx class: one of the app's merged lambda classes that the shrinker placed in this
 * package. Kind 4 runs shortly after a favorite changes and has the favorites screen load its list
 * again.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) target;
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onVisibilityChanged(true);
        }
    }
}
