/*
 * Receives the result of resolving a stream link into qualities and turns it into playback on the
 * adapter's EasyPlexMainPlayer. It carries the episode and stream details captured when the source
 * was tapped. With several qualities it builds a picker, whose QualitySelectListener2 plays the
 * chosen entry; otherwise it plays the first entry directly. Either way the playback object is
 * stored in the adapter's playbackMedia before startPlayback is called, and a failure only shows a
 * toast.
 */
package app.ads.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.extractor.DialogBuilder;
import quality.QualityOption;
import app.media.MediaIntentBuilder;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * Receives the qualities of a resolved link: several qualities open a picker dialog,
 * otherwise the first one is played.
 */
public class QualityChoiceCallback implements DialogBuilder.QualityCallback {

    /**
     * Adapter that supplies the context and current mediaGenre, and holds the playbackMedia slot
     * that playback writes to.
     */
    public final InterstitialAdAdapter owner;

    public final Media media;

    public final String server;

    public final String title;

    public final String stillPath;

    public final Integer episodeNumber;

    public final String seasonNumber;

    public final String currentEpisodeId;

    public final String seasonId;

    public final String episodeName;

    public final String currentSeason;

    public final String episodeId;

    public final int hls;

    public final String posterPath;

    public final Integer recapStart;

    public final Integer recapFlag;

    public final float voteAverage;

    public final String drmLicenceUri;

    public final String drmUuid;

    public final int drm;

    /**
     * Stores the details captured at tap time; they are read only after the link has been
     * resolved.
     */
    public QualityChoiceCallback(InterstitialAdAdapter interstitialAdAdapter, Media media, String server, String type, String title, String stillPath, Integer episodeNumber, String seasonNumber, String currentEpisodeId, String seasonId, String episodeName, String currentSeason, String episodeId, int hls, String posterPath, Integer recapStart, Integer recapFlag, float voteAverage, String drmLicenceUri, String drmUuid, int drm) {
        this.owner = interstitialAdAdapter;
        this.media = media;
        this.server = server;
        this.title = title;
        this.stillPath = stillPath;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.currentEpisodeId = currentEpisodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.currentSeason = currentSeason;
        this.episodeId = episodeId;
        this.hls = hls;
        this.posterPath = posterPath;
        this.recapStart = recapStart;
        this.recapFlag = recapFlag;
        this.voteAverage = voteAverage;
        this.drmLicenceUri = drmLicenceUri;
        this.drmUuid = drmUuid;
        this.drm = drm;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean hasMultiple) {
        // hasMultiple decides the path; a null list with hasMultiple set shows the NULL toast
        // instead of a picker.
        if (hasMultiple) {
            int index = 0;
            if (qualities != null) {
                // Labels are filled in list order, so a picker position equals an index into
                // qualities. For example, [720p, 1080p] gives the labels 720p and 1080p, and
                // tapping the second plays qualities.get(1).
                CharSequence[] labels = new CharSequence[qualities.size()];
                while (true) {
                    int current = index;
                    if (index >= qualities.size()) {
                        break;
                    }
                    labels[index] = qualities.get(index).quality;
                    index = current + 1;
                }
                // Cancelable, so backing out closes the picker without starting playback.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                Media item = this.media;
                String server = this.server;
                String title = this.title;
                String stillPath = this.stillPath;
                Integer episodeNumber = this.episodeNumber;
                String seasonNumber = this.seasonNumber;
                String currentEpisodeId = this.currentEpisodeId;
                String seasonId = this.seasonId;
                String episodeName = this.episodeName;
                String currentSeason = this.currentSeason;
                String episodeId = this.episodeId;
                int hls = this.hls;
                String posterPath = this.posterPath;
                Integer recapStart = this.recapStart;
                Integer recapFlag = this.recapFlag;
                float voteAverage = this.voteAverage;
                String drmLicenceUri = this.drmLicenceUri;
                // The listener gets the same qualities list the labels were built from, keeping
                // positions aligned.
                builder.setItems(labels, new QualitySelectListener2(this, item, server, "1", title, qualities, stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, episodeId, hls, posterPath, recapStart, recapFlag, voteAverage, drmLicenceUri, this.drmUuid, this.drm));
                builder.show();
                return;
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.owner.context, "NULL", 0).show();
            return;
        }
        // The single-quality path plays entry 0. So qualities must be non-null and non-empty when
        // hasMultiple is false, or get(0) throws.
        this.owner.playbackMedia = MediaIntentBuilder.create(this.media.getId(), null, this.server, "1", this.title, qualities.get(0).url, this.stillPath, null, this.episodeNumber, this.seasonNumber, this.currentEpisodeId, this.seasonId, this.episodeName, this.currentSeason, null, this.episodeId, this.media.getTmdbId(), this.hls, null, this.media.getPremium(), this.posterPath, this.recapStart, this.recapFlag, this.owner.mediaGenre, this.media.getImdbId(), this.voteAverage, this.drmLicenceUri, this.drmUuid, this.drm);
        InterstitialAdAdapter adapter = this.owner;
        ((EasyPlexMainPlayer) adapter.context).startPlayback(adapter.playbackMedia);
    }

    @Override
    public void onError() {
        // A resolution failure only shows a short toast; no playback starts, and the adapter state
        // is left as it was.
        Toast.makeText(this.owner.context, "Error", 0).show();
    }
}
