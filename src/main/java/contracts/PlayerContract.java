package contracts;

/** The player screen as its event router sees it. */
public interface PlayerContract {
    boolean isFullscreen();

    void savePlaybackPosition();
}
