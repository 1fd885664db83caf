package episodes;

import data.subtitles.ServerEntry;

import java.util.List;

/**
 * A video link of an episode, as the player reads it; {@link streams.StreamLink} implements it.
 */
public interface EpisodeStream {
    String getLink();

    String getServer();

    int getHls();

    int getSupportedHosts();

    int getDrm();

    String getDrmUuid();

    String getDrmLicense();

    List<ServerEntry> getSubtitles();
}
