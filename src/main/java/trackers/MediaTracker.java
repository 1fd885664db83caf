package trackers;

import javax.inject.Inject;

/** The cue points (content positions, in ms) at which the ad controller is told to stop for ads. */
public class MediaTracker {
    public long[] timestamps = new long[0];

    @Inject
    public MediaTracker() {
    }

    public void setTimestamps(long[] timestamps) {
        this.timestamps = timestamps;
    }
}
