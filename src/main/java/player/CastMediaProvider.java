package player;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.media.MediaIntentBuilder;

/**
 * State of the built-in player's controls (the player's presenter, bound to the controls layout
 * as its view model): the media now playing, read back through getters, and the flags the
 * controls show. {@link #setMedia} is called for every media the player builds a source for.
 */
public class CastMediaProvider {

    public MediaIntentBuilder media;

    public final ObservableInt hlsState = new ObservableInt();
    public final ObservableInt embedState = new ObservableInt();
    public final ObservableInt youtubeState = new ObservableInt();
    public final ObservableInt drmState = new ObservableInt();
    public final ObservableInt episodePositionState = new ObservableInt();
    public final ObservableFloat voteAverageState = new ObservableFloat();
    public final ObservableField<Uri> subtitleUriState = new ObservableField<>();
    public final ObservableField<String> subtitleLabel = new ObservableField<>();
    public final ObservableField<String> speedState = new ObservableField<>();
    public final ObservableBoolean playingState = new ObservableBoolean();
    public final ObservableBoolean embedModeState = new ObservableBoolean();
    public final ObservableBoolean lockedState = new ObservableBoolean();
    public final ObservableBoolean reloadState = new ObservableBoolean();
    public final ObservableBoolean controlsHiddenState = new ObservableBoolean();
    public final ObservableBoolean subtitleActiveState = new ObservableBoolean();
    public final ObservableBoolean subtitlesEnabledState = new ObservableBoolean();
    public final ObservableBoolean castVisibleState = new ObservableBoolean();
    public final ObservableBoolean settingsVisibleState = new ObservableBoolean();

    /** Shows this media: the getters read it and the state fields take its values. */
    public void setMedia(MediaIntentBuilder media) {
        this.media = media;
        if (media != null) {
            hlsState.set(media.hls);
            embedState.set(media.embed);
            youtubeState.set(media.youtube);
            drmState.set(media.drm);
            episodePositionState.set(media.episodePosition != null ? media.episodePosition : 0);
            voteAverageState.set(media.voteAverage);
            subtitleUriState.set(media.subtitleUrl != null ? Uri.parse(media.subtitleUrl) : null);
            subtitleLabel.set(media.subtitleName);
        }
    }

    public void setEmbedMode(boolean embed) {
        embedModeState.set(embed);
    }

    public void setSubtitleLabel(String label) {
        subtitleLabel.set(label);
    }

    public String getMediaId() {
        return media.mediaId;
    }

    public String getSubtitleName() {
        return media.subtitleName;
    }

    public String getServer() {
        return media.server;
    }

    public String getMediaType() {
        return media.mediaType;
    }

    public String getTitle() {
        return media.mediaName;
    }

    public String getVideoUrl() {
        return media.mediaUrl;
    }

    public String getBackdrop() {
        return media.mediaCover;
    }

    public String getEpisodeImage() {
        return media.mediaCover;
    }

    public String getEpisodeNumber() {
        return media.episodeNumber != null ? String.valueOf(media.episodeNumber) : null;
    }

    public String getSeasonTmdb() {
        return media.seasonId;
    }

    public String getSerieTmdb() {
        return media.seasonId;
    }

    public String getEpisodeTmdb() {
        return media.episodeTmdb;
    }

    public String getEpisodeOverview() {
        return media.episodeOverview;
    }

    public String getEpisodeName() {
        return media.episodeName;
    }

    public String getSeasonNumber() {
        return media.seasonNumber;
    }

    public Integer getPremium() {
        return media.premium;
    }

    public String getImdbId() {
        return media.imdbId;
    }

    public String getPosterPath() {
        return media.posterPath;
    }

    public String getMediaGenre() {
        return media.mediaGenre;
    }

    public String getSerieName() {
        return media.serieName;
    }

    public String getDrmUuid() {
        return media.drmUuid;
    }

    public String getDrmLicense() {
        return media.drmLicenseUri;
    }
}
