package episodes;

import app.model.MediaItem2;

import java.util.List;

/**
 * An episode as the episode dialogs and reward callbacks read it; {@link stream.StreamItem} implements it.
 */
public interface EpisodeItem {
    int getId();

    String getName();

    String getPoster();

    List<MediaItem2> getVideos();

    List<MediaItem2> getSources();

    List<MediaItem2> getStreams();
}
