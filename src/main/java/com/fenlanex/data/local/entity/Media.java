/*
 * Holds one catalogue title in three roles at once: Gson fills it from server JSON through the
 * @SerializedName keys, Room stores it as a row of the movies table (Series and Stream reuse its
 * columns for their own tables), and Android parcels carry it between screens. Parceling does not
 * write fields one by one. writeToParcel turns the whole object into a single JSON string and
 * CREATOR parses that string back, so every field Gson can serialize crosses a parcel, including
 * the lists Room skips. Many getters return the same field under another name, so renaming or
 * removing one needs a check of every caller.
 */
package com.fenlanex.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.model.MediaItem2;

import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.model.genres.Genre;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import data.subtitles.ServerEntry;

import java.util.List;

import seasons.EpisodeItem;

/**
 * A movie, series, anime or live stream as the server sends it (details and every list), and the
 * row of a favourite movie in the local database. It travels between screens in intents under
 * "movie", written to the parcel as its JSON. The getters grouped under one field are the names
 * different callers read that field by.
 */
@Entity(tableName = "movies")
public class Media implements Parcelable {

    /**
     * Primary key of the movies table. The empty-string default keeps it non-null when the JSON
     * has no id key, because Gson builds the object through the implicit no-arg constructor and
     * leaves the initialized value in place.
     */
    @PrimaryKey
    @NonNull
    public String id = "";
    @SerializedName("tmdb_id")
    public String tmdbId;
    @SerializedName("imdb_external_id")
    public String imdbExternalId;
    public String title;
    public String name;
    @SerializedName("original_name")
    public String originalName;
    public String subtitle;
    public String overview;
    public String category;
    public String country;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("preview_path")
    public String previewPath;
    @SerializedName("trailer_url")
    public String trailerUrl;
    public String link;
    /**
     * embed, hls, premium, vip, featured and newEpisodes are primitive ints, so a key missing from
     * the JSON reads as 0 and cannot be told apart from a server value of 0.
     */
    public int embed;
    public int hls;
    public String source;
    public String server;
    @SerializedName("vote_average")
    public float voteAverage;
    @SerializedName("vote_count")
    public int voteCount;
    public String views;
    @SerializedName("release_date")
    public String releaseDate;
    public String runtime;
    public String type;
    public int premium;
    public int vip;
    public int featured;
    @SerializedName("new_episodes")
    public int newEpisodes;
    public String slug;
    public List<Genre> genres;
    public List<MediaItem2> videos;
    @Ignore
    public List<MediaItem2> downloads;
    @Ignore
    public List<EpisodeItem> seasons;
    @Ignore
    public List<ServerEntry> subtitles;
    @Ignore
    public List<ServerEntry> servers;
    @Ignore
    public List<Cast> casts;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public String getImdbId() {
        return imdbExternalId;
    }

    public String getExternalId() {
        return imdbExternalId;
    }

    /** A movie's title; series, animes and streams are sent with a name only. */
    public String getTitle() {
        return title != null ? title : name;
    }

    /**
     * There is no fallback here. For a series sent as {"name": "X"} this returns null, while
     * getTitle returns "X".
     */
    public String getMediaTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDirector() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getOverview() {
        return overview;
    }

    public String getPlot() {
        return overview;
    }

    public String getStudio() {
        return overview;
    }

    public String getCategory() {
        return category;
    }

    public String getCountry() {
        return country;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getPoster() {
        return posterPath;
    }

    public String getCover() {
        return posterPath;
    }

    public String getImage() {
        return posterPath;
    }

    public String getImagePath() {
        return posterPath;
    }

    public String getImageUrl() {
        return posterPath;
    }

    public String getMediaCover() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getBackdrop() {
        return backdropPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getYoutube() {
        return trailerUrl;
    }

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getHls() {
        return hls;
    }

    public String getSource() {
        return name;
    }

    public String getMediaExtra() {
        return source;
    }

    public String getServer() {
        return server;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public float getRating() {
        return voteAverage;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public String getViews() {
        return views;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getYear() {
        return releaseDate;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getDuration() {
        return runtime;
    }

    public String getType() {
        return type;
    }

    public String getMediaType() {
        return type;
    }

    public int getPremium() {
        return premium;
    }

    public int getAccessLevel() {
        return premium;
    }

    public int getAccessType() {
        return premium;
    }

    public int getBadge() {
        return premium;
    }

    public int getBadgeFlag() {
        return premium;
    }

    public int getVip() {
        return vip;
    }

    public int getFeatured() {
        return featured;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getNewLabel() {
        return newEpisodes;
    }

    public int getIndicatorFlag() {
        return newEpisodes;
    }

    public String getSlug() {
        return slug;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<MediaItem2> getVideos() {
        return videos;
    }

    public List<MediaItem2> getLinks() {
        return videos;
    }

    public List<MediaItem2> getQualities() {
        return videos;
    }

    public List<MediaItem2> getMediaItems() {
        return videos;
    }

    public List<MediaItem2> getStreams() {
        return videos;
    }

    public List<MediaItem2> getItems() {
        return videos;
    }

    public List<MediaItem2> getDownloads() {
        return downloads;
    }

    public List<EpisodeItem> getSeasons() {
        return seasons;
    }

    public List<EpisodeItem> getSourceGroups() {
        return seasons;
    }

    public List<EpisodeItem> getEpisodeItems() {
        return seasons;
    }

    public List<EpisodeItem> getEpisodes() {
        return seasons;
    }

    public List<ServerEntry> getSubtitles() {
        return subtitles;
    }

    public List<Cast> getCasts() {
        return casts;
    }

    public List<ServerEntry> getServers() {
        return servers;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly one string, and createFromParcel reads exactly one, so any other write
        // added here would shift what the reader sees. Gson serializes the runtime class, so a
        // Series or Stream writes its inherited fields too.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android finds this creator by the field name CREATOR. It always builds a plain Media, so a
     * Series or Stream put in a parcel comes back as a Media.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            // Parses the string written by writeToParcel with the same default Gson, so the
            // @SerializedName keys match on both sides.
            return new Gson().fromJson(in.readString(), Media.class);
        }

        @Override
        public Media[] newArray(int size) {
            // Parcel calls this for typed arrays; the entries start null and are filled by
            // createFromParcel.
            return new Media[size];
        }
    };
}
