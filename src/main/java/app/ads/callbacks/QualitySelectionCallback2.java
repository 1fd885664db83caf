/*
 * Receives the qualities extracted for one video of a title in InterstitialMediaAdapter. When
 * showDialog is true, each option's quality label is listed and the choice goes to
 * QualityClickListener2 with the media, the video position and the options. Otherwise the playback
 * payload is built directly from the first option and the video at position, stored on the owner,
 * and played. Errors, and a null list in the dialog path, only show a toast.
 */
package app.ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.media.MediaIntentBuilder;
import app.model.MediaItem2;

public class QualitySelectionCallback2 implements DialogBuilder.QualityCallback {

    public final InterstitialMediaAdapter owner;
    public final Media media;
    /**
     * Index into media.getVideos() of the video whose qualities were extracted.
     */
    public final int position;

    public QualitySelectionCallback2(InterstitialMediaAdapter owner, Media media, int position) {
        this.owner = owner;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean showDialog) {
        if (showDialog) {
            if (qualityOptions != null) {
                // Labels keep the list's order, so dialog index i stands for
                // qualityOptions.get(i). For example, options labelled 720p and 1080p give two
                // items, and index 1 is 1080p.
                final CharSequence[] cr = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    cr[i] = qualityOptions.get(i).quality;
                }
                // owner.context must be an Activity-backed context for the dialog to show.
                AlertDialog.Builder b = new AlertDialog.Builder(this.owner.context, R.style.MyAlertDialogTheme);
                b.setTitle(owner.context.getString(R.string.select_qualities));
                b.setCancelable(true);
                QualityClickListener2 listener = new QualityClickListener2(this, media, position, qualityOptions);
                b.setItems(cr, listener);
                b.show();
            } else {
                // A null list gives a toast and no playback.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without the dialog the first option's URL is used, so qualityOptions must be
            // non-null and non-empty here. Server, HLS flag and the DRM fields all come
            // from the same video entry at position. The result is stored on the owner before
            // playback starts. owner.context must be an EasyPlexMainPlayer or the cast throws.
            owner.playbackData = MediaIntentBuilder.build(
                    this.media.getId(),
                    null,
                    ((MediaItem2) this.media.getVideos().get(position)).getServer(),
                    "0",
                    this.media.getTitle(),
                    qualityOptions.get(0).url,
                    this.media.getBackdropPath(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    this.media.getPremium(),
                    ((MediaItem2) this.media.getVideos().get(position)).getHls(),
                    null,
                    this.media.getImdbId(),
                    this.media.getPosterPath(), this.media.getEmbed(),
                    this.media.getYoutube(),
                    this.owner.sourceTag,
                    null,
                    this.media.getVoteAverage(),
                    ((MediaItem2) this.media.getVideos().get(position)).getDrmUuid(),
                    ((MediaItem2) this.media.getVideos().get(position)).getDrmLicenceUri(),
                    ((MediaItem2) this.media.getVideos().get(position)).getDrm()
            );
            // The player's quality button offers the links of the title it plays from now on.
            ((EasyPlexMainPlayer) this.owner.context).getIntent().putExtra("movie", this.media);

            ((EasyPlexMainPlayer) this.owner.context).startPlayback(this.owner.playbackData);
        }
    }

    /**
     * Any extraction error ends here with a toast, and nothing is played.
     */
    @Override
    public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
