package runnables;

import android.view.View;

import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

/** Shows the movie screen's content once its details are bound, in place of the loading bar. */
public final class PendingAction implements Runnable {
    public final int kind;
    public final MovieDetailsActivity activity;

    public PendingAction(MovieDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.binding == null) {
            return;
        }
        activity.binding.loadingBar.setVisibility(View.GONE);
        activity.binding.scrollContainer.setVisibility(View.VISIBLE);
        activity.binding.topLayout.setVisibility(View.VISIBLE);
        activity.binding.genreText.setVisibility(View.VISIBLE);
    }
}
