/*
 * Final state of the ad controller: applying it pauses the player, and only INITIALIZE leads on,
 * to the shared InitialAdState from the config.
 */
package adstates;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;

/** Playback is over; only a new start leaves this state. */
public class EndedAdState implements PlaybackState {

    @Override
    public PlaybackState next(PlayerEvent event, AdConfig config) {
        // Any other event yields null.
        return event == PlayerEvent.INITIALIZE ? config.get(InitialAdState.class) : null;
    }

    @Override
    public void apply(AdPlaybackController controller) {
        controller.host.player.setPlayWhenReady(false);
    }
}
