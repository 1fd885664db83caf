/*
 * Observer that shows saved playback progress on a history row. When the emitted Resume belongs to
 * the signed-in user on this device, the row's resume layout appears with a percent bar and the
 * remaining time. An error hides the remaining-time text.
 */
package app.player.options;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.model.media.Resume;

import config.AuthHelper;
import io.reactivex.disposables.Disposable;
import app.ui.listeners.DialogHelpers;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import app.util.PlayerUtils;

public class ResumeProgressObserver implements Observer {
    public final HistoryAdapter.HistoryViewHolder parent;

    public ResumeProgressObserver(HistoryAdapter.HistoryViewHolder parent) {
        this.parent = parent;
    }

    @Override public void onSubscribe(@NotNull Disposable s) {}

    @SuppressLint({"TimberArgCount"})
    @Override
    public void onNext(@NotNull Object movies) {
        Resume resume = (Resume) movies;
        // All four checks must pass; otherwise the row is left as it was, so a resume point from
        // another user or device is never shown.
        if (resume.getPosition() != null
                && parent.host.appConfig.getUserAuth().getId() != null
                && AuthHelper.extractIndex(parent.host.appConfig) == resume.getUserId()
                && resume.getDeviceId().equals(PlayerUtils.getDeviceId(parent.host.activity))) {
            int position = resume.getPosition().intValue();
            int duration = resume.getDuration().intValue();
            // Multiplying by 100.0 makes the math floating point, so large positions don't
            // overflow int. For example, 1800 of 3600 gives 50.0 and a progress of 50.
            double percent = (position * 100.0) / duration;
            parent.binding.resumeLayout.setVisibility(View.VISIBLE);
            parent.binding.resumeProgressBar.setProgress((int) percent);
            parent.binding.timeRemaining.setText(PlayerUtils.formatTime(DialogHelpers.remainingPosition(resume, resume.getDuration().intValue()), true));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable t) {
        parent.binding.timeRemaining.setVisibility(View.GONE);
    }

    @Override public void onComplete() {}
}
