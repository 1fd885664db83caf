package video;

/**
 * A video link as the source picker reads it; {@link streams.StreamLink} implements it.
 */
public interface VideoSource {
}
