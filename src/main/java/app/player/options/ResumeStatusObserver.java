/*
 * Observer that fills a history row's resume section from an emitted Resume, but only for the
 * signed-in user on the current device. It then reveals the layout, sets the progress bar to the
 * watched percentage and shows the formatted remaining time.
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

public class ResumeStatusObserver implements Observer {
    public final HistoryAdapter.HistoryViewHolder parent;

    public ResumeStatusObserver(HistoryAdapter.HistoryViewHolder parent) {
        this.parent = parent;
    }

    @Override public void onSubscribe(@NotNull Disposable s) {}

    @SuppressLint({"TimberArgCount"})
    @Override
    public void onNext(@NotNull Object el) {
        Resume resume = (Resume) el;
        // The position must be present and the user must be signed in. The Resume's user and
        // device must also match the app's; any mismatch leaves the row untouched.
        if (resume.getPosition() != null
                && parent.host.appConfig.getUserAuth().getId() != null
                && AuthHelper.extractIndex(parent.host.appConfig) == resume.getUserId()
                && resume.getDeviceId().equals(PlayerUtils.getDeviceId(parent.host.activity))) {
            int position = resume.getPosition().intValue();
            int duration = resume.getDuration().intValue();
            // Example: position 900 of duration 3600 gives 25.0, which is cast down to a progress
            // of 25.
            double percent = (position * 100.0) / duration;
            parent.binding.resumeLayout.setVisibility(View.VISIBLE);
            parent.binding.resumeProgressBar.setProgress((int) percent);
            parent.binding.timeRemaining.setText(PlayerUtils.formatTime(DialogHelpers.remainingPosition(resume, resume.getDuration().intValue()), true));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
        parent.binding.timeRemaining.setVisibility(View.GONE);
    }

    @Override public void onComplete() {}
}
