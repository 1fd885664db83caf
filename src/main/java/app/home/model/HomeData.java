/*
 * Mirrors a JSON object for Gson: each list is filled from the key in its @SerializedName and
 * stays null when that key is absent. Gson honours @Expose only when it is built to require it.
 * The getters return the stored lists themselves, so a caller's change is seen by every other
 * reader. The episodes list is reachable through five getters, and two of them present it under a
 * different element type.
 */
package app.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.credits.Cast;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.data.model.featureds.Featured;
import com.fenlanex.data.model.genres.Genre;
import com.fenlanex.data.model.plans.Plan;
import com.fenlanex.data.model.upcoming.Upcoming;

import java.util.List;

import stream.StreamItem;
import streams.StreamLink;

public class HomeData {

    @SerializedName("data")
    @Expose
    private List<Media> data = null;
    @SerializedName("all")
    @Expose
    private List<Media> all = null;
    @SerializedName("latest")
    @Expose
    private List<Media> latest = null;
    @SerializedName("featured")
    @Expose
    private List<Featured> featured = null;
    @SerializedName("featured_streaming")
    @Expose
    private List<Media> featuredStreaming = null;
    @SerializedName("drama")
    @Expose
    private List<Media> drama = null;
    @SerializedName("recommended")
    @Expose
    private List<Media> recommended = null;
    /**
     * The JSON key is fixed by the annotation; renaming the Java field does not change what is
     * read.
     */
    @SerializedName("choosed")
    @Expose
    private List<Media> choosed = null;

    @SerializedName("latest_episodes_animes")
    @Expose
    private List<LatestEpisodes> latestEpisodesAnimes = null;

    @SerializedName("latest_episodes")
    @Expose
    private List<LatestEpisodes> latestEpisodes = null;

    @SerializedName("top10")
    @Expose
    private List<Media> top10 = null;
    @SerializedName("previews")
    @Expose
    private List<Media> previews = null;

    @SerializedName("popular_casters")
    @Expose
    private List<Cast> popularCasters = null;

    @SerializedName("pinned")
    @Expose
    private List<Media> pinned = null;

    @SerializedName("suggested")
    @Expose
    private List<Media> suggested = null;

    @SerializedName("random")
    @Expose
    private List<Media> random = null;

    @SerializedName("trending")
    @Expose
    private List<Media> trending = null;
    @SerializedName("relateds")
    @Expose
    private List<Media> relateds = null;
    /**
     * Elements typed Object are read as Gson's generic values: maps, lists, strings, doubles or
     * booleans.
     */
    @SerializedName("comments")
    @Expose
    private List<Object> comments = null;
    @SerializedName("popularSeries")
    @Expose
    private List<Media> popularSeries = null;
    @SerializedName("livetv")
    @Expose
    private List<Media> livetv = null;
    @SerializedName("categories")
    @Expose
    private List<Genre> categories = null;
    @SerializedName("watched")
    @Expose
    private List<Media> watched = null;

    @SerializedName("recents")
    @Expose
    private List<Media> recents = null;
    @SerializedName("upcoming")
    @Expose
    private List<Upcoming> upcoming = null;
    @SerializedName("anime")
    @Expose
    private List<Media> anime = null;
    @SerializedName("episodes")
    @Expose
    private List<StreamItem> episodes = null;

    @SerializedName("thisweek")
    @Expose
    private List<Media> thisweek = null;

    @SerializedName("plans")
    @Expose
    private List<Plan> plans = null;

    @SerializedName("popular")
    @Expose
    private List<Media> popular = null;

    @SerializedName("videos")
    @Expose
    private List<StreamLink> videos = null;

    public List<Media> getAnime() {
        return anime;
    }

    public List<StreamItem> getEpisodes() {
        return episodes;
    }

    /** The episodes, as the player choosers read them. */
    public List<StreamItem> getStreams() {
        return episodes;
    }

    /**
     * Same list as getEpisodes and getStreams.
     */
    public List<StreamItem> getItems() {
        return episodes;
    }

    /** The episodes, as the source pickers read them. */
    @SuppressWarnings("unchecked")
    public List<app.ads.sources.MediaSource> getSources() {
        // The double cast changes only the static type; the list and its elements stay as they
        // are, with no conversion.
        return (List<app.ads.sources.MediaSource>) (List<?>) episodes;
    }

    public List<app.ads.sources.MediaSource> getMediaSources() {
        // Delegates to getSources and returns the same list.
        return getSources();
    }

    public List<Featured> getFeatured() {
        return featured;
    }

    public List<LatestEpisodes> getLatestEpisodes() {
        return latestEpisodes;
    }

    public List<LatestEpisodes> getLatestEpisodesAnimes() {
        return latestEpisodesAnimes;
    }

    public List<Media> getRecents() {
        return recents;
    }

    public List<Media> getPinned() {
        return pinned;
    }

    public List<Media> getRecommended() {
        return recommended;
    }

    public List<Media> getRelateds() {
        return relateds;
    }

    public List<Media> getSuggested() {
        return suggested;
    }

    public List<Media> getThisweek() {
        return thisweek;
    }

    public List<Media> getTop10() {
        return top10;
    }

    public List<Media> getTrending() {
        return trending;
    }

    public List<Upcoming> getUpcoming() {
        // Null when the JSON had no upcoming key; LiveDataDispatcher's case 2 passes it straight
        // to the adapter.
        return upcoming;
    }
}
