/*
 * A Room row for one download. It extends Media with the extra columns the downloads list reads:
 * the media and episode it belongs to, the series it comes from, skip markers, a rating and a
 * playback position. The constructor fills only the id, TMDB id, poster, title and link. The
 * setters or the public fields fill the rest.
 */
package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A downloaded movie or episode as the downloads list shows it. mediaType is "0" for a movie and
 * type "1" marks an episode. The media's own values are Media's.
 */
@Entity(tableName = "downloads")
public class Download extends Media {

    public String mediaId;
    public String mediaType;
    public String mediaKey;
    public String externalId;
    public String genreName;
    public String sourceUrl;
    public String coverUrl;
    public int seasonNumber;
    public String seriesName;
    public String seriesSlug;
    public String seriesTitle;
    public String episodeId;
    public String episodeNumber;
    public String episodeName;
    public String episodeTmdb;
    public String episodeOverview;
    /**
     * Boxed Integer, so both stay null until set, whereas the int seasonNumber reads 0 and rating
     * reads 0f when never set.
     */
    public Integer skipStart;
    public Integer skipEnd;
    public float rating;
    public int position;
    public String userId;

    public Download(@NonNull String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same effect as setTitle: both write Media's title, so the later call wins.
     */
    public void setMediaTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Stores its argument in mediaKey. The row has no separate episode-key field.
     */
    public void setEpisodeKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setSkipStart(Integer skipStart) {
        this.skipStart = skipStart;
    }

    public void setSkipEnd(Integer skipEnd) {
        this.skipEnd = skipEnd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
