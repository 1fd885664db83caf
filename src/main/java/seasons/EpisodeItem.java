package seasons;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import stream.StreamItem;

/**
 * One season of a series or anime (the items of Media's seasons list), with its episodes. It also
 * answers as {@link data.seasons.Season} and {@link app.ads.groups.MediaSourceGroup}, the other
 * names the code casts seasons to.
 */
public class EpisodeItem implements data.seasons.Season, app.ads.groups.MediaSourceGroup {

    private String id;
    private String name;
    @SerializedName("season_number")
    private String seasonNumber;
    private List<StreamItem> episodes;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return id;
    }

    public String getMediaKey() {
        return id;
    }

    public String getSlug() {
        return id;
    }

    public String getAirDate() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEpisodeNumber() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getNumber() {
        return seasonNumber;
    }

    public List<StreamItem> getEpisodes() {
        return episodes;
    }

    public List<StreamItem> getItems() {
        return episodes;
    }

    public List<StreamItem> getStreams() {
        return episodes;
    }

    public List<StreamItem> getSources() {
        return episodes;
    }

    public List<StreamItem> getMediaSources() {
        return episodes;
    }

    /** Season spinners list seasons by name. */
    @Override
    public String toString() {
        return name;
    }
}
