package app.ads.videos;

/**
 * A video link as the movie option dialogs read it; {@link streams.StreamLink} implements it.
 */
public interface VideoLink {
    String getLink();
}
