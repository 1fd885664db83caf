/*
 * Read-only Gson model of one latest-episode item. The episode and season numbers arrive as
 * strings and are returned as sent, with no parsing, while the parent media id is an int.
 */
package com.fenlanex.data.model.episode;

import app.model.MediaItem2;

import com.fenlanex.data.model.genres.Genre;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An item of the home "latest episodes" rows: one new episode of a serie or anime, with the
 * serie's id and the episode's link. type is "serie" or "anime".
 */
public class LatestEpisodes {

    private int id;
    private String name;
    private String type;
    /**
     * The id of the serie or anime the episode belongs to; id above is the item's own id.
     */
    @SerializedName("media_id")
    private int mediaId;
    @SerializedName("season_number")
    private String seasonNumber;
    @SerializedName("season_id")
    private String seasonId;
    @SerializedName("episode_number")
    private String episodeNumber;
    @SerializedName("episode_name")
    private String episodeName;
    private String link;
    @SerializedName("still_path")
    private String stillPath;
    /**
     * This is an Integer, unlike the int fields. A missing key leaves null, so unboxing getPremium
     * straight into an int would throw.
     */
    private Integer premium;
    private List<Genre> genres;
    private List<MediaItem2> videos;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getMediaId() {
        return mediaId;
    }

    /**
     * Returns the same value as getMediaId, so anime and serie items both carry their parent id
     * here.
     */
    public int getAnimeId() {
        return mediaId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getLink() {
        return link;
    }

    public String getStillPath() {
        return stillPath;
    }

    public Integer getPremium() {
        return premium;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<MediaItem2> getVideos() {
        return videos;
    }
}
