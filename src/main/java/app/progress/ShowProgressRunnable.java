package app.progress;

import android.view.View;
import android.widget.ProgressBar;

/** Kind 0 shows the progress bar, any other kind hides it. */
public final class ShowProgressRunnable implements Runnable {
    public final ProgressBar progressBar;
    public final int kind;

    public ShowProgressRunnable(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        progressBar.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
    }
}
