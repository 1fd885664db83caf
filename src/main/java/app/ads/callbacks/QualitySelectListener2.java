/*
 * Click listener for the quality picker built by QualityChoiceCallback. It holds the resolved
 * qualities and every episode and stream detail. On a tap it builds a MediaIntentBuilder playback
 * from the tapped entry's url, stores it on the owning callback's adapter, and starts it on that
 * adapter's EasyPlexMainPlayer context.
 */
package app.ads.callbacks;

import android.content.DialogInterface;

import quality.QualityOption;
import app.media.MediaIntentBuilder;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * Plays the quality picked in the quality dialog.
 */
public final class QualitySelectListener2 implements DialogInterface.OnClickListener {

    public final Media media;

    public final String server;

    public final String title;

    /**
     * Same list, in the same order, as the picker labels, so a dialog position indexes it
     * directly.
     */
    public final ArrayList<QualityOption> qualities;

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
     * Callback whose owner adapter supplies mediaGenre and receives playbackMedia.
     */
    public final QualityChoiceCallback owner;

    /**
     * The raw ArrayList parameter is assigned to the typed field, so its entries must be
     * QualityOption objects or reading url fails with ClassCastException.
     */
    public QualitySelectListener2(QualityChoiceCallback qualityChoiceCallback, Media media, String server, String type, String title, ArrayList qualities, String stillPath, Integer episodeNumber, String seasonNumber, String currentEpisodeId, String seasonId, String episodeName, String currentSeason, String episodeId, int hls, String posterPath, Integer recapStart, Integer recapFlag, float voteAverage, String drmLicenceUri, String drmUuid, int drm) {
        this.owner = qualityChoiceCallback;
        this.media = media;
        this.server = server;
        this.title = title;
        this.qualities = qualities;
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
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the tapped position; for example, tapping the first label plays
        // qualities.get(0).url.
        QualityChoiceCallback callback = this.owner;
        Media item = this.media;
        String server = this.server;
        String title = this.title;
        ArrayList<QualityOption> qualities = this.qualities;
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
        String drmUuid = this.drmUuid;
        int drm = this.drm;
        // The genre is read from the adapter at tap time, not at construction, so it reflects the
        // latest value written there.
        callback.owner.playbackMedia = MediaIntentBuilder.create(item.getId(), null, server, "1", title, qualities.get(i).url, stillPath, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeason, null, episodeId, item.getTmdbId(), hls, null, item.getPremium(), posterPath, recapStart, recapFlag, callback.owner.mediaGenre, item.getImdbId(), voteAverage, drmLicenceUri, drmUuid, drm);
        // The adapter's context must be an EasyPlexMainPlayer; the playback object is stored on
        // the adapter before it is started.
        InterstitialAdAdapter adapter = callback.owner;
        ((EasyPlexMainPlayer) adapter.context).startPlayback(adapter.playbackMedia);
    }
}
