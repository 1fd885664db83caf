package episodes;

import streams.StreamLink;

import java.util.List;

/**
 * An episode as the episode dialogs and reward callbacks read it; {@link stream.StreamItem} implements it.
 */
public interface EpisodeItem {
    int getId();

    String getName();

    String getPoster();

    List<StreamLink> getVideos();

    List<StreamLink> getSources();

    List<StreamLink> getStreams();
}
