/*
 * Shows or hides the resume progress views of an anime details screen from one resume record. The
 * views appear only when the record has a media id and position, that id equals the history
 * entry's media id, and the record's device id equals this device's id; otherwise the bar is reset
 * to 0 and all three views are hidden. Subscription, error and completion callbacks do nothing, so
 * a failed lookup leaves the views as they were.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import tools.MediaTools;

import org.jetbrains.annotations.NotNull;

public class ResumeProgressObserver implements Observer {

    public final AnimeDetailsActivity activity;
    public final History history;

    public ResumeProgressObserver(
            AnimeDetailsActivity animeDetailsActivity, History history) {
        activity = animeDetailsActivity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object object) {
        Resume resume = (Resume) object;
        if (resume.getMediaId() != null && resume.getResumePosition() != null && resume.getMediaId().equals(history.mediaId) && MediaTools.getDeviceId(activity).equals(resume.getDeviceId())) {
            // Percent watched: position 300 of duration 1200 gives 25.0, cast to 25 below. A
            // duration of 0 makes the double division infinite, or NaN for position 0, which the
            // int cast turns into Integer.MAX_VALUE or 0.
            double remaining = ((double) resume.getResumePosition() * 100) / (double) resume.getDuration();
            // Remaining time comes from DialogHelpers with the duration truncated to int, and is
            // formatted by MediaTools for the label.
            int remainingPosition = DialogHelpers.remainingPosition(resume, (int) ((double) resume.getDuration()));
            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            activity.binding.timeRemainingText.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setProgress((int) remaining);
            activity.binding.timeRemainingText.setText(MediaTools.formatTime(remainingPosition, true));
        } else {
            activity.binding.resumeProgressBar.setProgress(0);
            activity.binding.resumeProgressBar.setVisibility(View.GONE);
            activity.binding.timeRemainingText.setVisibility(View.GONE);
            activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
