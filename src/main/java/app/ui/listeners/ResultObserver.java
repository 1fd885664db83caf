/*
 * Observes LiveData results for three screens, with kind choosing how host and arg are cast:
 * report submissions close their dialog and show a toast, and genre results fill the streaming
 * list or show an empty message.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.data.model.report.Report;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import app.streaming.GenreSpinnerListener;
import app.streaming.StreamingFragment;
import app.util.PlayerUtils;
import androidx.paging.PagedList;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object arg;
    public final Object host;

    /**
     * The argument order is host, arg, kind, unlike the field order.
     */
    public ResultObserver(Object host, Object arg, int kind) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects an AnimeDetailsActivity host and a report Dialog, and kind 1 expects a
        // ValleVoActivity and a Dialog. Any other kind is handled as a genre search, with a
        // GenreSpinnerListener host and the query string as arg.
        switch (this.kind) {
            case 0:
                AnimeDetailsActivity this_activity1 = (AnimeDetailsActivity) this.host;
                Dialog reportDialog = (Dialog) this.arg;
                Report report1 = (Report) obj;
                // A null report leaves the dialog open and shows nothing.
                if (report1 != null) {
                    reportDialog.dismiss();
                    // 0 is Toast.LENGTH_SHORT; this message is a literal, while kind 1 reads a
                    // string resource.
                    Toast.makeText(this_activity1, "Your report has been submitted successfully", 0).show();
                    return;
                }
                return;
            case 1:
                ValleVoActivity this_activity = (ValleVoActivity) this.host;
                Dialog reportDialog1 = (Dialog) this.arg;
                Report report = (Report) obj;
                if (report != null) {
                    reportDialog1.dismiss();
                    PlayerUtils.showToast(this_activity.getApplicationContext(), this_activity.getString(R.string.report_sent));
                    return;
                }
                return;
            default:
                GenreSpinnerListener listener = (GenreSpinnerListener) this.host;
                String searchQuery = (String) this.arg;
                PagedList genreItems = (PagedList) obj;
                if (genreItems != null) {
                    // The list is submitted before the adapter is attached, and the adapter is set
                    // again on every result.
                    listener.fragment.adapter.submitList(genreItems);
                    StreamingFragment streamingFragment = listener.fragment;
                    streamingFragment.binding.recyclerView.setAdapter(streamingFragment.adapter);
                    // 8 is View.GONE: with results, the empty state, progress and message views
                    // are hidden; the repeated progress and message calls change nothing.
                    listener.fragment.binding.emptyState.setVisibility(8);
                    listener.fragment.binding.progress.setVisibility(8);
                    listener.fragment.binding.message.setVisibility(8);
                    listener.fragment.binding.progress.setVisibility(8);
                    listener.fragment.binding.message.setVisibility(8);
                    return;
                }
                // A null list counts as no results: progress hides, while message and empty state
                // become visible (0 is VISIBLE).
                listener.fragment.binding.progress.setVisibility(8);
                listener.fragment.binding.message.setVisibility(0);
                // For example a query of action shows No Results found for action.
                listener.fragment.binding.message.setText(String.format("No Results found for %s", searchQuery));
                listener.fragment.binding.emptyState.setVisibility(0);
                return;
        }
    }
}
