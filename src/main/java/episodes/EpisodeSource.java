package episodes;

/**
 * A video link of an episode, as the episode dialogs read it; {@link streams.StreamLink} implements it.
 */
public interface EpisodeSource {
    String getLink();

    int getEmbed();

    String getHeader();

    String getUserAgent();

    int getResolvable();

    int getNeedsExtraction();

    int getOpenExternally();

    int getStreamBlocked();
}
