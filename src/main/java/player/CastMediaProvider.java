/*
 * Holds the media the built-in player is showing and mirrors some of its values into observable
 * fields the controls layout binds to. setMedia stores the media object, which the String and
 * Integer getters later read directly, and copies the hls, embed, youtube, drm, episode position,
 * vote average and subtitle values into the matching observables. The int and float getters read
 * the observables instead, so they reflect any later write made through a field or one of its
 * aliases. The other setters each change one flag or the subtitle label.
 */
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

    /**
     * Null until setMedia is called with a media; any getter that reads it needs a non-null media
     * or throws NullPointerException.
     */
    public MediaIntentBuilder media;

    /**
     * Written here only by setMedia from media.hls and read back by getHlsMode and getStreamType;
     * the hls field below is the same object.
     */
    public final ObservableInt hlsState = new ObservableInt();
    public final ObservableInt embedState = new ObservableInt();
    public final ObservableInt youtubeState = new ObservableInt();
    public final ObservableInt drmState = new ObservableInt();
    /**
     * Holds media.episodePosition, or 0 when that is null, since an ObservableInt cannot hold
     * null.
     */
    public final ObservableInt episodePositionState = new ObservableInt();
    public final ObservableFloat voteAverageState = new ObservableFloat();
    /**
     * Parsed to a Uri from media.subtitleUrl, or set to null when the media has no subtitle link.
     */
    public final ObservableField<Uri> subtitleUriState = new ObservableField<>();
    /**
     * Written by setMedia and by both setSubtitleLabel and setSubtitleName; selectedSubtitle and
     * subtitleTracker are this same object.
     */
    public final ObservableField<String> subtitleLabel = new ObservableField<>();
    public final ObservableField<String> speedState = new ObservableField<>();
    /**
     * Of these flags this class changes only embedModeState, adShowingState and playerActiveState,
     * each through its own setter; setMedia leaves them all alone.
     */
    public final ObservableBoolean playingState = new ObservableBoolean();
    public final ObservableBoolean embedModeState = new ObservableBoolean();
    public final ObservableBoolean lockedState = new ObservableBoolean();
    public final ObservableBoolean reloadState = new ObservableBoolean();
    public final ObservableBoolean controlsHiddenState = new ObservableBoolean();
    public final ObservableBoolean subtitleActiveState = new ObservableBoolean();
    public final ObservableBoolean subtitlesEnabledState = new ObservableBoolean();
    public final ObservableBoolean castVisibleState = new ObservableBoolean();
    public final ObservableBoolean settingsVisibleState = new ObservableBoolean();
    public final ObservableBoolean adShowingState = new ObservableBoolean();
    public final ObservableBoolean playerActiveState = new ObservableBoolean();

    // The listeners name the same state in other ways (each passes it in the same place of the
    // media it builds as the player does); these are the same objects.
    public final ObservableInt hls = hlsState;
    /**
     * These six names all point at embedState, so setting any one sets embedState and the others
     * too; for example episodeIndex.set(2) makes getEmbedMode return 2 until the next setMedia
     * overwrites it with media.embed.
     */
    public final ObservableInt episodeIndex = embedState;
    public final ObservableInt airDate = embedState;
    public final ObservableInt mediaGenre = embedState;
    public final ObservableInt currentSeason = embedState;
    public final ObservableInt drmUuid = embedState;
    public final ObservableInt bottomSheetBehavior = embedState;
    /**
     * Six names for youtubeState; a write through any of them is lost at the next setMedia, which
     * sets media.youtube.
     */
    public final ObservableInt seasonIndex = youtubeState;
    public final ObservableInt seasonName = youtubeState;
    public final ObservableInt currentEpisode = youtubeState;
    public final ObservableInt mediaRating = youtubeState;
    public final ObservableInt drmLicenseUrl = youtubeState;
    public final ObservableInt bottomSheetDialog = youtubeState;
    /**
     * Three names for drmState, which getDrmMode and getDrm read back.
     */
    public final ObservableInt mediaStatus = drmState;
    public final ObservableInt currentCategory = drmState;
    public final ObservableInt currentPosition = drmState;
    public final ObservableInt episodePosition = episodePositionState;
    public final ObservableInt episodeNumber = episodePositionState;
    public final ObservableInt position = episodePositionState;
    /**
     * Four names for voteAverageState; getRating returns whatever was last set through any of
     * them.
     */
    public final ObservableFloat voteAverage = voteAverageState;
    public final ObservableFloat premium = voteAverageState;
    public final ObservableFloat nextEpisode = voteAverageState;
    public final ObservableFloat mediaDuration = voteAverageState;
    public final ObservableField<String> selectedSubtitle = subtitleLabel;
    public final ObservableField<String> subtitleTracker = subtitleLabel;
    /**
     * The same object as speedState, which setMedia never touches.
     */
    public final ObservableField<String> speedLabel = speedState;

    /** Shows this media: the getters read it and the state fields take its values. */
    public void setMedia(MediaIntentBuilder media) {
        // Stored before the null check, so the getters always read the media of the latest call.
        this.media = media;
        // A null media leaves every observable at its previous value rather than clearing it.
        if (media != null) {
            hlsState.set(media.hls);
            embedState.set(media.embed);
            youtubeState.set(media.youtube);
            drmState.set(media.drm);
            // For example an episodePosition of 7 sets 7, and a null one sets 0.
            episodePositionState.set(media.episodePosition != null ? media.episodePosition : 0);
            voteAverageState.set(media.voteAverage);
            subtitleUriState.set(media.subtitleUrl != null ? Uri.parse(media.subtitleUrl) : null);
            subtitleLabel.set(media.subtitleName);
        }
    }

    public void setEmbedMode(boolean embed) {
        embedModeState.set(embed);
    }

    /**
     * setSubtitleLabel and setSubtitleName write the same field as setMedia, so the label shown is
     * whichever of the three ran last.
     */
    public void setSubtitleLabel(String label) {
        subtitleLabel.set(label);
    }

    public void setSubtitleName(String name) {
        subtitleLabel.set(name);
    }

    public void setAdShowing(boolean showing) {
        adShowingState.set(showing);
    }

    public void setPlayerActive(boolean active) {
        playerActiveState.set(active);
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

    /**
     * Turns the Integer into text, e.g. 12 becomes "12"; null stays null, which
     * EpisodeFormatter.episodeNumber maps back to a null number.
     */
    public String getEpisodeNumber() {
        return media.episodeNumber != null ? String.valueOf(media.episodeNumber) : null;
    }

    /**
     * getSeasonTmdb and getSeasonId both return media.seasonId.
     */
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

    /**
     * An Integer read straight from the media, so it may be null; getState and getMediaPremium
     * return the same value.
     */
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

    // The same values under the names other listeners call them by.

    public String getAdFlag() {
        return getMediaType();
    }

    public String getCurrentType() {
        return getMediaType();
    }

    public String getQuality() {
        return getMediaType();
    }

    public String getCurrentMediaId() {
        return getMediaId();
    }

    public String getTmdbId() {
        return getMediaId();
    }

    public String getSerieId() {
        return getMediaId();
    }

    public String getCurrentId() {
        return getEpisodeTmdb();
    }

    /**
     * Unlike getCurrentId, which returns media.episodeTmdb, this reads media.episodeId.
     */
    public String getEpisodeId() {
        return media.episodeId;
    }

    public String getCurrentKey() {
        return getEpisodeName();
    }

    public String getMediaName() {
        return getTitle();
    }

    public String getCurrentTitle() {
        return getTitle();
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    public String getTvShowName() {
        return getSerieName();
    }

    public String getCurrentSubtitle() {
        return getSubtitleName();
    }

    public String getSubId() {
        return getSubtitleName();
    }

    public String getStreamUrl() {
        return getVideoUrl();
    }

    public String getBackdropPath() {
        return getBackdrop();
    }

    public String getBackdropUrl() {
        return getBackdrop();
    }

    public String getCover() {
        return getBackdrop();
    }

    public String getCoverUrl() {
        return getBackdrop();
    }

    public String getMediaCover() {
        return getBackdrop();
    }

    public String getCurrentImage() {
        return getBackdrop();
    }

    public String getEpisodePoster() {
        return getBackdrop();
    }

    public String getPoster() {
        return getPosterPath();
    }

    public String getPosterUrl() {
        return getPosterPath();
    }

    public String getMediaPoster() {
        return getPosterPath();
    }

    public String getExternalId() {
        return getImdbId();
    }

    public String getGenre() {
        return getMediaGenre();
    }

    /**
     * Returns media.server, the same as getServer and getMediaQuality.
     */
    public String getServerName() {
        return getServer();
    }

    public String getMediaQuality() {
        return getServer();
    }

    public String getYear() {
        return getServer();
    }

    public String getSeasonId() {
        return getSeasonTmdb();
    }

    public String getSeasonName() {
        return getSeasonNumber();
    }

    public String getSeasonCount() {
        return getSeasonNumber();
    }

    public Integer getState() {
        return getPremium();
    }

    public Integer getMediaPremium() {
        return getPremium();
    }

    /**
     * Reads the observable, not media.voteAverage, so a value set through premium, nextEpisode or
     * mediaDuration shows here.
     */
    public float getRating() {
        return voteAverageState.get();
    }

    /**
     * Reads hlsState, which setMedia fills from media.hls; getStreamType returns the same value.
     */
    public int getHlsMode() {
        return hlsState.get();
    }

    public int getStreamType() {
        return hlsState.get();
    }

    /**
     * embedState is shared by six aliases, so this returns the last value written through any of
     * them or by setMedia.
     */
    public int getEmbedMode() {
        return embedState.get();
    }

    /**
     * Reads drmState, so a write through mediaStatus, currentCategory or currentPosition also
     * changes this result.
     */
    public int getDrmMode() {
        return drmState.get();
    }

    public int getDrm() {
        return drmState.get();
    }

    public Integer getDuration() {
        return getPremium();
    }

    public String getProgress() {
        return getImdbId();
    }

    public String getReleaseYear() {
        return getMediaType();
    }

    public String getSupportedHosts() {
        return getDrmUuid();
    }

    public String getNextEpisode() {
        return getSerieName();
    }
}
