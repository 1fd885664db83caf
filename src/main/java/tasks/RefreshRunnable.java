package tasks;

import android.view.View;

import app.streaming.StreamingFragment;

/** Ends the live-TV page's loading state once the genres had time to load: the content shows. */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final StreamingFragment fragment;

    public RefreshRunnable(StreamingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loading = false;
        // The view may be gone by now.
        if (fragment.binding != null) {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.scrollView.setVisibility(View.VISIBLE);
        }
    }
}
