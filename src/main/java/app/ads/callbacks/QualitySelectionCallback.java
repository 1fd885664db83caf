/*
 * Receives the qualities that DialogBuilder resolved for one MediaItem2 link and either lets the
 * viewer pick one or plays at once. On success it lists the option labels in an AlertDialog whose
 * taps go to StreamClickListener kind 0. On a result flagged unsuccessful it plays the first
 * option straight away, labelled with the metadata the player's provider currently holds.
 */
package app.ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import player.CastMediaProvider;
import app.extractor.DialogBuilder;
import app.media.MediaIntentBuilder;
import quality.QualityOption;
import app.model.MediaItem2;

public class QualitySelectionCallback implements DialogBuilder.QualityCallback {
    public final MediaListAdapter.QualityViewHolder parent;
    public final MediaItem2 link;

    public QualitySelectionCallback(MediaListAdapter.QualityViewHolder parent, MediaItem2 link) {
        this.parent = parent;
        this.link = link;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean success) {
        if (success) {
            if (qualityOptions != null) {

                // Labels are stored at the same index as their option, so the index a dialog tap
                // reports selects the matching entry in qualityOptions.
                CharSequence[] qualityLabels = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    qualityLabels[i] = qualityOptions.get(i).label;
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent.this$0.context, R.style.MyAlertDialogTheme);

                dialogBuilder.setTitle(parent.this$0.context.getString(R.string.select_qualities));
                dialogBuilder.setCancelable(true);

                StreamClickListener listener = new StreamClickListener(this, qualityOptions, link, 0);

                // quality labels as the dialog's items, handled by the listener
                dialogBuilder.setItems(qualityLabels, listener);

                dialogBuilder.show();
            } else {
                // Success with a null list only shows a short toast; no dialog or playback
                // follows.
                Toast.makeText(parent.this$0.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else {

            // This path calls qualityOptions.get(0), so even without success the list must be
            // non-null and hold at least one option.
            String id = ((CastMediaProvider) ((EasyPlexMainPlayer) parent.this$0.context).p()).getMediaId();
            String title = ((CastMediaProvider) ((EasyPlexMainPlayer) parent.this$0.context).p()).getTitle();
            String type = ((CastMediaProvider) ((EasyPlexMainPlayer) parent.this$0.context).p()).getCurrentType();
            String image = ((CastMediaProvider) ((EasyPlexMainPlayer) parent.this$0.context).p()).getCurrentImage();

            // The playing channel's id, title, type and image, with the link's server, HLS flag and DRM.
            parent.this$0.repository = MediaIntentBuilder.create(id, null, link.getServer(), type, title, qualityOptions.get(0).link, image, null, null, null, null, null, null, null, null, null, null, link.getHls(), null, null, null, 0, 0, null, null, 0.0F, link.getDrmUuid(), link.getDrmLicenseUri(), link.getDrm());

            ((EasyPlexMainPlayer) parent.this$0.context).playMedia(parent.this$0.repository);
            ((EasyPlexMainPlayer) parent.this$0.callback).setNavigationVisible(true);

        }
    }

    @Override
    public void onError() {

        // Errors only show a toast; nothing is played or retried.
        Toast.makeText(parent.this$0.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
