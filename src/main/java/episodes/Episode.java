package episodes;

import streams.StreamLink;

import java.util.List;

/**
 * An episode as the player reads it; {@link stream.StreamItem} implements it.
 */
public interface Episode {
    int getId();

    String getName();

    String getEpisodeNumber();

    Integer getSeasonNumber();

    String getOverview();

    String getStillPath();

    String getVoteAverage();

    void setVoteAverage(String voteAverage);

    void setImageBaseUrl(String imageBaseUrl);

    String getAirDate();

    int getFinalEpisode();

    List<StreamLink> getVideos();
}
