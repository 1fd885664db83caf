package adstates;

import adconfig.AdConfig;
import app.ads2.AdPlaybackController;
import playerevents.PlaybackState;
import playerevents.PlayerEvent;

/**
 * A web ad (in the description web view) plays while the content waits. No ad content is fetched here (ad services are not part of
 * this build), so entering this state hands straight back to the content.
 */
public class WebAdState implements PlaybackState {

    @Override
    public PlaybackState next(PlayerEvent event, AdConfig config) {
        return config.get(InitialAdState.class);
    }

    @Override
    public void apply(AdPlaybackController controller) {
        controller.advanceAd();
    }
}
