/*
 * LiveData observer for the details screen with two roles chosen by kind. Kind 0 takes a Resume
 * and drives the resume container, progress bar, remaining-time text and resume label. Any other
 * kind takes a FavoriteState and sets the favorite button icon and the activity's hasLoaded flag.
 * The value passed to onChanged must have the type its kind expects, or the cast fails.
 */
package ads.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlanex.R;
import com.fenlanex.data.model.media.Resume;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import favorites.FavoriteState;
import app.util.PlayerUtils;

public final class MediaObserver implements Observer {
    public final int kind; // 0=resume, else favorite
    public final MovieDetailsActivity activity;

    public MediaObserver(MovieDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                Resume resume = (Resume) o;
                // A null resume hides the whole resume area, container included.
                if (resume != null) {
                    // The resume container is shown on both paths below.
                    activity.binding.resumeContainer.setVisibility(View.VISIBLE);
                    // Progress text and bar are filled only when position and profile id are set,
                    // the profile ids compare equal, and the resume was saved on this device.
                    if (resume.getPosition() != null && activity.adSettings.getAppSettings().getProfileId() != null
                            && activity.adSettings.getAppSettings().getProfileId().equals(resume.getProfileId())
                            && resume.getDeviceId().equals(PlayerUtils.getPrefKey(activity))) {
                        // Percentage watched: position 1800 of duration 7200 gives 25.0, shown as
                        // 25 on the bar. A duration of 0 gives Infinity or NaN in double
                        // arithmetic rather than an exception.
                        double progress = resume.getPosition() * 100.0 / resume.getDuration();
                        activity.binding.resumeTitle.setText(activity.media.getTitle());
                        activity.binding.remainingText.setText(PlayerUtils.formatDuration(resume.getDuration() - resume.getPosition(),true));
                        activity.binding.progressBar.setProgress((int) progress);
                    } else {
                        activity.binding.progressBar.setProgress(0);
                        activity.binding.progressBar.setVisibility(View.GONE);
                    }

                    // This second check leaves out the device match. A resume from another device
                    // with the same profile therefore shows the bar, remaining text and label
                    // again after the branch above hid the bar.
                    if (resume.getPosition() != null && activity.adSettings.getAppSettings().getProfileId() != null
                            && activity.adSettings.getAppSettings().getProfileId().equals(resume.getProfileId())) {
                        activity.binding.progressBar.setVisibility(View.VISIBLE);
                        activity.binding.remainingText.setVisibility(View.VISIBLE);
                        activity.binding.resumeLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        activity.binding.progressBar.setVisibility(View.GONE);
                        activity.binding.remainingText.setVisibility(View.GONE);
                        activity.binding.resumeLabel.setVisibility(View.GONE);
                    }

                } else {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.remainingText.setVisibility(View.GONE);
                    activity.binding.resumeLabel.setVisibility(View.GONE);
                    activity.binding.resumeContainer.setVisibility(View.GONE);
                }
                break;
            default:
                // Status 1 means in favorites; any other value is treated as not in favorites.
                FavoriteState favoriteState = (FavoriteState) o;
                // 1 true 0 false

                if (favoriteState.getStatus() == 1)
                {
                    // hasLoaded records the current favorite status for the activity to read.
                    activity.hasLoaded = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                }
                else
                {
                    activity.hasLoaded = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
        }
    }

}
