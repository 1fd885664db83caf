/*
 * Shows or hides an episode row's resume bar based on a stored Resume record. The record counts
 * only when it has a media key and a position, its key matches the item's source, and its owner
 * key matches the adapter's owner source. In that case the bar shows the percentage watched and
 * the text shows the time remaining. Any other record resets the bar and hides both views.
 */
package app.ads.callbacks;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import stream.StreamItem;
import app.ui.listeners.DialogHelpers;
import app.ui.listeners.ReportUtils;
import app.util.PlayerUtils;

/**
 * Resume progress observer
 */
public class ResumeProgressObserver2 implements Observer{

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final StreamItem item;

    public ResumeProgressObserver2(EpisodeAdapter.EpisodeViewHolder owner, StreamItem item) {
        this.owner = owner;
        this.item = item;
    }


    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object resume) {
        Resume r = (Resume) resume;
        if (r.getMediaKey() != null && r.getResumePosition() != null && (ReportUtils.sourceIdMatches(item, r.getMediaKey()) && PlayerUtils.ownerKey(owner.outer.ownerSource).equals(r.getOwnerKey()))) {
            // Percent watched is position × 100 ÷ duration. For example, 1800 of 3600 gives 50.0.
            // The duration must be non-null. A duration of 0 makes the result infinite or NaN
            // before the int cast below.
            double pro = (r.getResumePosition().intValue() * 100.0 / r.getMovieDuration().intValue());
            owner.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            owner.binding.timeRemainingText.setVisibility(View.VISIBLE);
            // The int cast truncates, so 49.9 becomes 49.
            owner.binding.resumeProgressBar.setProgress((int) pro);
            owner.binding.timeRemainingText.setText(PlayerUtils.formatTime(DialogHelpers.remainingPosition(r, r.getMovieDuration().intValue()), true));
        } else {
            // The progress is also set back to 0, so the hidden bar keeps no earlier value.
            owner.binding.resumeProgressBar.setProgress(0);
            owner.binding.resumeProgressBar.setVisibility(View.GONE);
            owner.binding.timeRemainingText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable throwable) {

    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {

    }

    @Override
    public void onComplete() {

    }

}
