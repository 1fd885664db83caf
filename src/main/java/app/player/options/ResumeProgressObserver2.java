/*
 * RxJava observer that fills a history row's resume bar and remaining-time text from one Resume
 * value. The bar is filled only when the resume belongs to the signed-in user at the same index
 * and on this device. An error hides the remaining-time text; the other callbacks do nothing.
 */
package app.player.options;

import android.annotation.SuppressLint;
import android.view.View;

import app.clicks.MiscUtils;
import app.ui.listeners.DialogHelpers;
import com.fenlanex.data.model.media.Resume;
import app.util.PlayerUtils;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResumeProgressObserver2 implements Observer {

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable throwable) {
        // Only the text is hidden here; the progress layout keeps whatever visibility it already
        // had.
        holder.binding.timeRemaining.setVisibility(View.GONE);
    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        // Emitted items are expected to be Resume objects; any other type throws
        // ClassCastException.
        Resume resume = (Resume) o;
        // A resume without a position leaves the row untouched.
        if (null != resume.getResumePosition()) {
            // All three checks must pass: a user id is present, the index taken from the auth
            // manager equals the resume index, and the stored device id matches this device's.
            if (holder.host.authManager.getUserInfo().getId() != null && MiscUtils.extractIndex(holder.host.authManager) == resume.getIndex() && resume.getDeviceId().equals(PlayerUtils.getDeviceId(holder.host.context))) {
                // Fill the progress
                double completed = resume.getResumePosition() * 100.0 / resume.getMovieDuration();
                // Example: position 1800 of duration 7200 gives 1800 × 100.0 / 7200 = 25.0, so the
                // bar shows 25. Both values must use the same unit.
                holder.binding.resumeProgressLayout.setVisibility(View.VISIBLE);
                // The cast truncates, so 33.9 percent shows as 33.
                holder.binding.resumeProgressBar.setProgress((int) completed);

                // Fill the Text
                String resumeParsedTime = PlayerUtils.formatTime(DialogHelpers.remainingPosition(resume,
                        resume.getMovieDuration()), true);
                // The remaining time is computed from the resume and its duration, then formatted
                // by PlayerUtils.formatTime with the flag set to true.
                holder.binding.timeRemaining.setText(resumeParsedTime);

            }
        }

    }

    @Override
    public void onComplete() {

    }

    public ResumeProgressObserver2(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    public final HistoryAdapter.HistoryViewHolder holder;
}
