/*
 * Wraps an inflated item_history view and republishes three views held by the base binding under
 * several extra names, each name a copy of the same reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlanex.R;

/** A continue-watching card (item_history) under the names the resume observers read. */
public class HistoryRowBinding extends HistoryItemBinding2 {

    public final LinearLayout resumeLayout;
    public final LinearLayout progressLayout;
    public final LinearLayout progressContainer;
    public final LinearLayout resumeProgressLayout;
    public final ProgressBar resumeProgress;
    public final ProgressBar progressBar;
    public final TextView timeText;

    public HistoryRowBinding(View root) {
        super(null, root);
        // Base fields are read only after super has returned, so each alias holds whatever the
        // base constructor stored there; four layout names share lineaTime.
        resumeLayout = lineaTime;
        progressLayout = lineaTime;
        progressContainer = lineaTime;
        resumeProgressLayout = lineaTime;
        resumeProgress = resumeProgressBar;
        progressBar = resumeProgressBar;
        timeText = timeRemaining;
    }

    public static HistoryRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the new view detached: parent only supplies layout parameters, and
        // the caller adds the view itself.
        return new HistoryRowBinding(inflater.inflate(R.layout.item_history, parent, false));
    }
}
