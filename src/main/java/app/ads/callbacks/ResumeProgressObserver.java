/*
 * Shows how far one stream item has been watched. Each resume record from the observable either
 * fills the holder's progress bar and remaining-time label or, when it does not match, resets and
 * hides them. A record counts only if it has a media id and a position, its source id matches the
 * item, and it carries the current user's id.
 */
package app.ads.callbacks;

import io.reactivex.disposables.Disposable;
import stream.StreamItem;
import io.reactivex.Observer;
import app.ui.listeners.DialogHelpers;
import app.ui.listeners.ReportUtils;
import app.util.PlayerUtils;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

public class ResumeProgressObserver implements Observer {
    public final InterstitialAds.InterstitialAdsHandler viewHolder;
    public final StreamItem media;

    public ResumeProgressObserver(InterstitialAds.InterstitialAdsHandler viewHolder,
                                  StreamItem media) {
        this.viewHolder = viewHolder;
        this.media = media;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable t) { }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        Resume resume = (Resume) o;
        // The null checks come first because a missing id or position leaves nothing to compare or
        // divide.
        if (resume.getMediaId() != null
                && resume.getResumePosition() != null
                && ReportUtils.sourceIdMatches(media, resume.getMediaId())
                && PlayerUtils.getUserId(viewHolder.adLauncher.userId).equals(resume.getUserId())) {
            // Percentage watched. For example, 1800 of 3600 gives 50.0, which the bar truncates;
            // the label shows the time left.
            double p = (resume.getResumePosition() * 100.0 / resume.getMovieDuration());
            viewHolder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            // A zero duration makes p infinite, which the int cast turns into Integer.MAX_VALUE,
            // or NaN when the position is also zero, which casts to 0.
            viewHolder.binding.resumeProgressBar.setProgress((int) p);
            viewHolder.binding.timeRemaining.setText(PlayerUtils.getProgressTime(DialogHelpers.remainingPosition(resume, resume.getMovieDuration()), true));
            viewHolder.binding.timeRemaining.setVisibility(View.VISIBLE);

            return;
        }
        // A non-matching record clears the bar, so a reused row does not keep a value from another
        // item.
        viewHolder.binding.resumeProgressBar.setProgress(0);
        viewHolder.binding.resumeProgressBar.setVisibility(View.GONE);
        viewHolder.binding.timeRemaining.setVisibility(View.GONE);
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(@NotNull Disposable handle) { }

    @Override
    public void onComplete() { }
}
