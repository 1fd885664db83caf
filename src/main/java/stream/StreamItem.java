/*
 * Holds one episode as Gson parses it from JSON; SerializedName maps snake_case keys such as
 * episode_number and still_path onto fields. Many getters read the same field so that one object
 * fits each interface it implements. For example, getImage, getCover, getPoster and getBackdropUrl
 * all return the still path, so setImage changes every one of them. The video and download lists
 * are stored as MediaItem2 and returned as StreamLink lists through an unchecked cast.
 */
package stream;

import app.model.MediaItem2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import streams.StreamLink;

/**
 * One episode of a season (the items of a season's episodes list and of HomeData's episodes),
 * with its video links. It also answers under the other names the code casts episodes to
 * (Episode, EpisodeItem, MediaSource). The links are MediaItem2, handed out as StreamLink.
 */
@SuppressWarnings("unchecked")
public class StreamItem implements episodes.Episode, episodes.EpisodeItem, app.ads.sources.MediaSource {

    /**
     * Plain int fields such as id, finalEpisode and serieId read 0 when their key is missing from
     * the JSON.
     */
    private int id;
    private String name;
    @SerializedName("episode_number")
    private String episodeNumber;
    @SerializedName("season_number")
    private Integer seasonNumber;
    @SerializedName("season_name")
    private String seasonName;
    private String overview;
    @SerializedName("still_path")
    private String stillPath;
    @SerializedName("vote_average")
    private String voteAverage;
    @SerializedName("air_date")
    private String airDate;
    /**
     * The Integer fields stay null when their key is missing, so callers of getDuration,
     * getSkipStart and the like must check for null before unboxing.
     */
    private Integer duration;
    @SerializedName("file_size")
    private Integer fileSize;
    private Integer height;
    @SerializedName("skip_start")
    private Integer skipStart;
    @SerializedName("skip_end")
    private Integer skipEnd;
    @SerializedName("final_episode")
    private int finalEpisode;
    @SerializedName("external_id")
    private String externalId;
    @SerializedName("serie_id")
    private int serieId;
    private String link;
    private List<MediaItem2> videos;
    private List<MediaItem2> downloads;
    /**
     * Gson skips transient fields when reading and writing, so a parsed episode holds null here
     * until setImageBaseUrl is called.
     */
    private transient String imageBaseUrl;

    public int getId() {
        return id;
    }

    public int getSourceId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getNumber() {
        return episodeNumber;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getOverview() {
        return overview;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getImage() {
        return stillPath;
    }

    public String getCover() {
        return stillPath;
    }

    public String getImageUrl() {
        return stillPath;
    }

    public String getPosterPath() {
        return stillPath;
    }

    public String getPoster() {
        return stillPath;
    }

    public String getBackdropUrl() {
        return stillPath;
    }

    /**
     * Replaces the still path, which all seven image getters above return.
     */
    public void setImage(String image) {
        this.stillPath = image;
    }

    /** Base URL of the images, kept on the client only. */
    public void setImageBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public String getRating() {
        return voteAverage;
    }

    /**
     * getRating reads this same field, so it changes too.
     */
    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getAirDate() {
        return airDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * getSkipStart, getIntroStart and getRecapStart all read skip_start, and the three end getters
     * read skip_end. Intro and recap can therefore never hold different values.
     */
    public Integer getSkipStart() {
        return skipStart;
    }

    public Integer getIntroStart() {
        return skipStart;
    }

    public Integer getRecapStart() {
        return skipStart;
    }

    public Integer getSkipEnd() {
        return skipEnd;
    }

    public Integer getIntroEnd() {
        return skipEnd;
    }

    /**
     * Reads skip_end like the two getters above, so it is null whenever that key is missing.
     */
    public Integer getRecapFlag() {
        return skipEnd;
    }

    public int getFinalEpisode() {
        return finalEpisode;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getSerieId() {
        return serieId;
    }

    public String getLink() {
        return link;
    }

    /**
     * The cast through List<?> compiles because generics are erased. No element is converted: the
     * caller gets the stored list itself, holding the MediaItem2 objects Gson built, or null when
     * the videos key is missing. The three getters that follow return this same list.
     */
    public List<StreamLink> getVideos() {
        return (List<StreamLink>) (List<?>) videos;
    }

    public List<StreamLink> getLinks() {
        return (List<StreamLink>) (List<?>) videos;
    }

    public List<StreamLink> getStreams() {
        return (List<StreamLink>) (List<?>) videos;
    }

    public List<StreamLink> getSources() {
        return (List<StreamLink>) (List<?>) videos;
    }

    /**
     * Reads the separate downloads key. The result is null when that key is missing, even if
     * videos is present.
     */
    public List<StreamLink> getDownloads() {
        return (List<StreamLink>) (List<?>) downloads;
    }
}
