/*
 * Receives the qualities extracted for a stream and decides how to play it on the movie launch
 * screen. With several options, it shows a cancelable list dialog whose items are handled by
 * QualityChoiceListener. With a single option, it plays that option at once. Errors are ignored.
 */
package ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import app.extractor.DialogBuilder;
import quality.QualityOption;
import streams.MediaStream;

import java.util.ArrayList;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;
    public final int position;

    public QualitySelectionCallback(MovieNotificationLaunchActivity activity, Media media, int position) {
        this.activity = activity;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean hasMultipleOptions) {
        if (hasMultipleOptions) {
            if (qualityOptions != null) {
                // Labels are copied in list order, so a tapped index i maps back to
                // qualityOptions.get(i) in the listener.
                final CharSequence[] list = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    list[i] = qualityOptions.get(i).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                QualityChoiceListener choiceListener = new QualityChoiceListener(this, media, position, qualityOptions);
                // quality labels as list items with their click listener
                builder.setItems(list, choiceListener);

                // Showing a dialog on a finishing activity can throw a window error, so the dialog
                // is skipped in that case.
                if (!activity.isFinishing())
                    builder.show();
            } else {
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Single-option path: it reads element 0, so it needs a non-null list with at least
            // one entry.
            MovieNotificationLaunchActivity playerActivity = this.activity;
            playerActivity.playMovieWithQuality(
                    this.media,
                    this.position,
                    playerActivity.playerAppInfo,
                    qualityOptions.get(0).value,
                    (MediaStream) this.media.getStreams().get(this.position));
        }
    }
}
