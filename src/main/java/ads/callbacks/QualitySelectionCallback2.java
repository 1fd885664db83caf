/*
 * Takes the stream qualities found for one media item on the details screen and turns them into
 * the next step. When isPlaying is true, the user picks a quality from a dialog whose rows are
 * handled by StreamSourceClickListener. Otherwise the first quality is used directly: it is cast
 * to a connected session, or passed to the stream dialog. The position field selects the media
 * item.
 */
package ads.callbacks;

import androidx.appcompat.app.AlertDialog;

import app.ads.StreamSourceClickListener;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.util.PlayerUtils;

public class QualitySelectionCallback2 implements DialogBuilder.QualityCallback {

    public final MovieDetailsActivity activity;
    public final Media media;
    public final int position;

    public QualitySelectionCallback2
            (MovieDetailsActivity activity, final Media media,
             final int position) {
        this.activity = activity;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isPlaying) {
        if (isPlaying) {
            if (qualities != null && !qualities.isEmpty()) {
                // Labels are copied in list order, so row i of the dialog matches
                // qualities.get(i); three qualities give three rows, indexed 0 to 2.
                CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    items[i] = qualities.get(i).label;
                }
                final AlertDialog.Builder builder = new AlertDialog
                        .Builder(activity, R.style.MyAlertDialogTheme);
                builder
                        .setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives this callback, the full list and the position, so a tapped
                // row can be mapped back to its quality and item.
                builder.setItems(items, new StreamSourceClickListener(this, media, qualities, position, 1));
                builder.show();
            } else
                PlayerUtils.showToast(activity.getApplicationContext(), "NULL");
        } else {
            // This branch reads qualities.get(0) without checking for null or empty, unlike the
            // branch above.
            if (activity.castSession != null
                    && activity.castSession.isConnected()) {
                // The first source is cast.
                PlayerUtils.startCasting(activity, media, qualities.get(0).label, qualities.get(0).url, null);
            } else {
                // Position indexes media.getMediaItems(), so it has to be a valid index into that
                // list.
                activity.showStreamDialog(media, position,
                        qualities.get(0).url,
                        media.getMediaItems().get(position));
            }
        }
    }

    @Override
    public void onError() {
        PlayerUtils.showToast(activity.getApplicationContext(), "Error");
    }
}
