package core;

import playerevents.PlayerEvent;

/** What the ad controller's states call back. */
public interface AdHost {
    void advanceAd();

    void handleEvent(PlayerEvent event);

    void updateTracking(long position);
}
