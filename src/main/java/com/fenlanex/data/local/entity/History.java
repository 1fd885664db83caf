/*
 * A Room row for watch history. It extends Media with the ids, names, links, quality and position
 * needed to reopen a movie or episode where it was left. The constructor fills the id, TMDB id,
 * poster, title, backdrop and link, and setters fill the rest. Several setters write a field other
 * than the one their name points to, so the field written, not the setter's name, decides which
 * column changes.
 */
package com.fenlanex.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A watch-history row: the last movie or episode watched of one media (keyed by the media id),
 * with what the resume buttons need to start it again. mediaType is "0" for a movie, "1" for a serie
 * and "anime" for an anime. The media's own values (title, poster, premium ...) are Media's.
 */
@Entity(tableName = "history")
public class History extends Media {

    public String mediaId;
    public String mediaType;
    public String mediaGenre;
    public String mediaKey;
    public String externalId;
    public String serieId;
    public String serieName;
    public String serieTmdb;
    public String seriesName;
    public String seriesSlug;
    public String seriesTitle;
    public String seasonId;
    public String seasonDetail;
    public String episodeId;
    public String episodeNumber;
    public String episodeName;
    public String episodeTmdb;
    public String episodeDetail;
    public String episodeOverview;
    public String currentLink;
    public String referrer;
    public String quality;
    public String progress;
    public String synopsis;
    public String genre;
    public String genreId;
    public String sourceUrl;
    public String coverUrl;
    public String poster;
    public String cover;
    public String backdrop;
    /**
     * A primitive int, so a row whose position was never set reads 0.
     */
    public int position;
    public String userId;

    public History(@NonNull String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes seriesTitle, not Media's title, so a row keeps an episode's own title and its series'
     * title apart.
     */
    public void setMediaTitle(String title) {
        this.seriesTitle = title;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    /**
     * Writes posterPath, the same field as setPosterPath, so whichever of the two runs last
     * decides the stored poster.
     */
    public void setStillPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setEpisodeKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    /**
     * seasonId is a String, so season 3 is stored as "3".
     */
    public void setSeasonNumber(int seasonNumber) {
        this.seasonId = String.valueOf(seasonNumber);
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Integer overload: null stays null and 42 becomes "42", so the column holds the same text
     * form as the String overload.
     */
    public void setUserId(Integer userId) {
        this.userId = userId == null ? null : String.valueOf(userId);
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    /**
     * Writes voteAverage, exactly like setVoteAverage.
     */
    public void setRating(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    /**
     * Stores its argument in trailerUrl.
     */
    public void setYoutube(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
