package app.ads2;

/** Callbacks the ad controller offers to its ad views. */
public interface AdCallbacks {
}
