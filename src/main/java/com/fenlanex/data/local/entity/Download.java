package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded movie or episode as the downloads list shows it. mediaType is "0" for a movie and
 * type "1" marks an episode.
 */
@Entity(tableName = "downloads")
public class Download {

    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String posterPath;
    public String title;
    public String link;
    public String name;
    public String backdropPath;
    public String overview;
    public String releaseDate;
    public String runtime;
    public String server;
    public String mediaId;
    public String mediaKey;
    public String externalId;
    public String type;
    public String mediaType;
    public String genreName;
    public String sourceUrl;
    public String coverUrl;
    public String seasonNumber;
    public String seriesName;
    public String seriesSlug;
    public String seriesTitle;
    public String episodeId;
    public String episodeNumber;
    public String episodeName;
    public String episodeTmdb;
    public String episodeOverview;
    public Integer skipStart;
    public Integer skipEnd;
    public float rating;
    public int position;
    public int userId;

    public Download(@NonNull String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaTitle(String title) {
        this.title = title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setEpisodeKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setSeasonNumber(String seasonNumber) {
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
