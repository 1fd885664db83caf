/*
 * Receives a resume record for one episode row and either shows a progress bar and remaining time
 * or hides both. To be shown, the record must carry this episode's tmdb id, this device's id, a
 * position and a duration. Errors, completion and subscription are ignored.
 */
package app.vallevo.listeners;

import android.view.View;

import com.fenlanex.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.DialogHelpers;
import app.ui.listeners.EpisodeChecks;
import app.util.PlayerUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import stream.StreamItem;

/**
 * Shows on an episode row how far the episode was watched, from its resume entry. Only an entry
 * of this episode saved on this device counts; any other hides the progress.
 */
public class EpisodeSubscriber implements Observer<Object> {
    public final SeasonAdapter.EpisodeViewHolder holder;
    public final StreamItem episode;

    public EpisodeSubscriber(SeasonAdapter.EpisodeViewHolder holder, StreamItem episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        Resume resume = (Resume) o;
        if (resume != null && resume.getTmdb() != null && resume.getResumePosition() != null
                && resume.getMovieDuration() != null
                && EpisodeChecks.hasTmdb(episode, resume.getTmdb())
                && PlayerUtils.getDeviceId(holder.this$0.context).equals(resume.getDeviceId())) {
            // Only the int part of the duration is used, both for the percent and for the
            // remaining time.
            int duration = resume.getMovieDuration().intValue();
            // Percent watched, cut to an int for the bar: position 600 of duration 2400 gives
            // 25.0, so the bar shows 25.
            double progress = resume.getResumePosition().intValue() * 100.0 / duration;
            holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            holder.binding.resumeProgressBar.setProgress((int) progress);
            holder.binding.timeRemaining.setVisibility(View.VISIBLE);
            holder.binding.timeRemaining.setText(PlayerUtils.getProgressTime(DialogHelpers.remainingPosition(resume, duration), true));
        } else {
            // Progress is cleared as well as hidden, so a later showing of this bar does not start
            // from an old value.
            holder.binding.resumeProgressBar.setProgress(0);
            holder.binding.resumeProgressBar.setVisibility(View.GONE);
            holder.binding.timeRemaining.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
