package app.ads.sources;

import streams.StreamLink;

import java.util.List;

/**
 * An episode as the source dialogs read it; {@link stream.StreamItem} implements it.
 */
public interface MediaSource {
    int getId();

    int getSourceId();

    String getName();

    String getNumber();

    String getEpisodeNumber();

    String getStillPath();

    String getBackdropUrl();

    String getVoteAverage();

    String getRating();

    Integer getFileSize();

    Integer getHeight();

    Integer getIntroStart();

    Integer getIntroEnd();

    List<StreamLink> getVideos();

    List<StreamLink> getStreams();
}
