package episodes;

/**
 * A video link of an episode, as the server pickers read it; {@link streams.StreamLink} implements it.
 */
public interface EpisodeVideo {
    String getLink();

    String getServer();
}
