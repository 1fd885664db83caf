/*
 * Shows or hides the resume progress on the media screen for one saved Resume. It shows progress
 * only when the media id matches the History entry and the device id matches this device;
 * otherwise every resume view is hidden. Errors, subscription and completion are ignored.
 */
package app.vallevo.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.DialogHelpers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.util.PlayerUtils;

public class ResumeProgressObserver implements Observer {

    public final ValleVoActivity activity;
    public final History history;

    public ResumeProgressObserver(ValleVoActivity valleVoActivity, History history) {
        activity = valleVoActivity;
        this.history = history;
    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object o) {
        // Any emitted item that is not a Resume throws ClassCastException. The mediaId and
        // position null checks run before equals, so a Resume missing either falls into the hide
        // branch.
        Resume resume = (Resume) o;

        // Only show progress saved for this media on this device
        if ((resume.getMediaId() != null && resume.getPosition() != null) && (resume.getMediaId().equals(history.mediaId)) && PlayerUtils.getDeviceId(activity).equals(resume.getDeviceId())) {
            // Example: position 1800 of duration 3600 gives 50.0, which displays as 50. A zero
            // duration gives 0.
            double progress = resume.getDuration() > 0 ? (resume.getPosition() * 100.0) / ((double) resume.getDuration()) : 0;

            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            // The cast truncates the percentage: 66.9 becomes 66.
            activity.binding.resumeProgressBar.setProgress((int) progress);

            // DialogHelpers.remainingPosition works out the remaining time from the resume and its
            // duration, and PlayerUtils.formatTime turns it into text.
            final String currentTime = PlayerUtils.formatTime(DialogHelpers.remainingPosition(resume, resume.getDuration()), true);
            activity.binding.timeRemainingText.setText(currentTime);
            activity.binding.timeRemainingText.setVisibility(View.VISIBLE);
        } else {
            // The else branch clears the bar and hides all four views; it covers missing fields,
            // another media id and another device.
            activity.binding.resumeProgressBar.setProgress(0);
            activity.binding.resumeProgressBar.setVisibility(View.GONE);
            activity.binding.timeRemainingText.setVisibility(View.GONE);
            activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {

    }
}
