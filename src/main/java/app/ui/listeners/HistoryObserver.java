/*
 * Observer with two roles chosen by kind. Kind 0 reacts to the latest History of an anime. It
 * shows the resume panel with its title, fetches the matching resume entry, and wires the play
 * button. The entry comes either locally through ActivityObserver or from the server through
 * ResumeProgressObserver, depending on the resumeOffline setting. Any other kind updates an
 * episode row's progress bar and remaining time from a Resume.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import stream.StreamItem;
import app.util.PlayerUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class HistoryObserver implements Observer {

    public final Object activity;

    public final Object data;
    /**
     * 0 handles the details screen; every other value handles an episode row.
     */
    public final int kind;

    public HistoryObserver(Object activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) activity;
                Media movie = (Media) data;
                History lastHistory = (History) obj;
                // A null entry means no watch history, so the resume panel is hidden.
                if (lastHistory != null) {
                    animeActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    animeActivity.binding.resumeTitle.setText(lastHistory.getTitle());
                    // With 1, episodeTmdb is parsed to int for the local lookup and throws
                    // NumberFormatException if it is not numeric. Otherwise the server is queried
                    // with it as text and the apiKey, on the io scheduler with the result on the
                    // main thread.
                    if (animeActivity.settingsManager.getSettings().getResumeOffline() == 1) {
                        animeActivity.historyRepository.getResume(Integer.parseInt(lastHistory.episodeTmdb)).observe(animeActivity, new ActivityObserver(animeActivity, lastHistory, 0));
                    } else {
                        animeActivity.historyRepository.mediaRepository.getMovieResumeShow(String.valueOf(lastHistory.episodeTmdb), animeActivity.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver(animeActivity, lastHistory));
                    }
                    // The play button gets a DialogClickListener with kind 0 that holds the movie
                    // and this history entry.
                    animeActivity.binding.resumePlay.setOnClickListener(new DialogClickListener(animeActivity, movie, lastHistory, 0));
                    return;
                }
                animeActivity.binding.resumeLayout.setVisibility(View.GONE);
                return;
            default:
                Analytics.AdHolder holder = (Analytics.AdHolder) activity;
                StreamItem episodeDetails = (StreamItem) data;
                Resume resume = (Resume) obj;
                // Progress needs a resume entry with tmdb, position and a non-zero duration, a tmdb
                // equal to the episode id as text, and this device's id.
                if (resume == null) {
                    holder.binding.resumeProgressBar.setProgress(0);
                    holder.binding.resumeProgressBar.setVisibility(View.GONE);
                    holder.binding.timeRemaining.setVisibility(View.GONE);
                } else if (resume.getTmdb() == null || resume.getResumePosition() == null || resume.getMovieDuration() == null || resume.getMovieDuration().intValue() == 0 || !resume.getTmdb().equals(String.valueOf(episodeDetails.getId())) || !PlayerUtils.getDeviceId(holder.host.context).equals(resume.getDeviceId())) {
                    holder.binding.resumeProgressBar.setProgress(0);
                    holder.binding.resumeProgressBar.setVisibility(View.GONE);
                    holder.binding.timeRemaining.setVisibility(View.GONE);
                } else {
                    // For example, position 600 of duration 2400 gives 25.0, shown as progress 25,
                    // with 1800 remaining.
                    double percent = (((resume.getResumePosition().intValue() * 100.0d) / resume.getMovieDuration().intValue()));
                    holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                    holder.binding.resumeProgressBar.setProgress((int) percent);
                    holder.binding.timeRemaining.setText(PlayerUtils.getProgressTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                    holder.binding.timeRemaining.setVisibility(View.VISIBLE);
                }
        }
    }
}
