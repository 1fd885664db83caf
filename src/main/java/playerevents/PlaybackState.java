package playerevents;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;

/** A state of the player's ad controller. */
public interface PlaybackState {

    /** The state that follows this one on the event, or null when playback ends. */
    PlaybackState next(PlayerEvent event, AdConfig config);

    /** Puts the controller's player in this state. */
    void apply(AdPlaybackController controller);
}
