/*
 * RxJava observer that updates an episode row's resume progress bar and remaining-time text from
 * each Resume emission. Only onNext does any work. Errors, subscription and completion are
 * ignored, so a failed request leaves the views as they were.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenlanex.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import stream.StreamItem;
import app.util.PlayerUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResumeProgressSubscriber implements Observer {

    public final Analytics.AdHolder it ;

    public final StreamItem folderIntegrationsItem;

    public ResumeProgressSubscriber(Analytics.AdHolder adHolder
            , StreamItem folderIntegrationsItem_) {

        this.it = adHolder ;
        this.folderIntegrationsItem = folderIntegrationsItem_ ;



    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public void onNext(@NotNull Object o) {

        // RxJava 2 does not emit null, so the cast value is read directly.
        Resume values = (Resume) o;
        // Missing tmdb or position resets and hides the progress views.
        if (values.getTmdb() == null || values.getResumePosition() == null) {

            it.binding.resumeProgressBar.setProgress(0);

            it.binding.resumeProgressBar.setVisibility(View.GONE);

            it.binding.timeRemaining.setVisibility(View.GONE);
        } else if (EpisodeChecks.hasTmdb(folderIntegrationsItem, values.getTmdb())
                && PlayerUtils.getDeviceId(it.host.context).equals(values.getDeviceId())) {

            // For example, 900 of 3600 gives 25.0, shown as 25.
            double calc = values.getResumePosition().intValue() * 100.0 / values.getMovieDuration().intValue();

            it.binding.resumeProgressBar.setVisibility(View.VISIBLE);

            it.binding.resumeProgressBar.setProgress((int) calc);

            it.binding.timeRemaining.setVisibility(View.VISIBLE);

            // Remaining time comes from DialogHelpers.remainingPosition, given the resume and its
            // duration.
            it.binding.timeRemaining.setText(PlayerUtils.getProgressTime(DialogHelpers.remainingPosition(values,values.getMovieDuration().intValue()), true));
        } else {


            it.binding.resumeProgressBar.setProgress(0);

            it.binding.resumeProgressBar.setVisibility(View.GONE);

            it.binding.timeRemaining.setVisibility(View.GONE);

        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {



    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {




    }

    @Override
    public void onComplete() {



    }



}
