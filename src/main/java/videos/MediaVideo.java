package videos;

/**
 * A video link as the item dialogs hand it to the player; {@link streams.StreamLink} implements it.
 */
public interface MediaVideo {
}
