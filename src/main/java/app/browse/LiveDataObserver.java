/*
 * Observes a LiveData for one of two screens, chosen by kind. Kind 1 closes the movie screen's
 * report dialog and shows a confirmation toast. Any other kind treats the value as an episode's
 * resume point and shows it on the player's episode row as a progress bar and the time left.
 */
package app.browse;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import app.ads.callbacks.EpisodeAdapter;
import app.ui.listeners.DialogHelpers;
import app.util.PlayerUtils;
import stream.StreamItem;

/**
 * Kind 1: the report sent from the movie screen is in, so its dialog closes and the user is told.
 * Kind 3: the resume point of an episode of the player's episode list, shown as its progress.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final int kind;
    public final Object target;
    public final Object data;

    public LiveDataObserver(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            // A null value leaves the dialog open and shows nothing.
            if (value != null) {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                ((Dialog) data).dismiss();
                Toast.makeText(activity, activity.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) target;
        StreamItem episode = (StreamItem) data;
        Resume resume = (Resume) value;
        // The resume's tmdb field must match this episode's id, so a resume point that belongs to
        // another episode never shows on a reused row.
        if (resume != null && resume.getResumePosition() != null && resume.getMovieDuration() != null
                && String.valueOf(episode.getId()).equals(resume.getTmdb())) {
            // The int cast truncates the result: a position of 1,000 in a duration of 3,000 gives
            // 33.33, shown as 33.
            double percent = resume.getResumePosition() * 100.0 / resume.getMovieDuration();
            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            holder.binding.timeRemainingText.setVisibility(View.VISIBLE);
            holder.binding.resumeProgressBar.setProgress((int) percent);
            holder.binding.timeRemainingText.setText(PlayerUtils.formatTime(
                    DialogHelpers.remainingPosition(resume, resume.getMovieDuration()), true));
        } else {
            // Resets a reused row that may still show another episode's progress.
            holder.binding.resumeProgressBar.setProgress(0);
            holder.binding.resumeProgressBar.setVisibility(View.GONE);
            holder.binding.timeRemainingText.setVisibility(View.GONE);
        }
    }
}
