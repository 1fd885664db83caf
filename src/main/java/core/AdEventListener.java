package core;

/** Receives the ad controller's events for the screen. */
public interface AdEventListener {
}
