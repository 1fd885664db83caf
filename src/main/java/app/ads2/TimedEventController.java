/*
 * Lets an ad controller pass a timestamp array to its event source's tracker, optionally without
 * the first entry; nothing is sent when no event source or tracker is attached.
 */
package app.ads2;

import java.util.Arrays;

import core.TimestampListener;
import adconfig.AdConfig;

public abstract class TimedEventController extends AdPlaybackController implements TimestampListener {
    public TimedEventController(AdConfig adConfig) {
        super(adConfig);
    }

    public final void dispatchTimestamps(long[] timestamps, boolean skipZero) {
        if (eventSource != null && eventSource.tracker != null) {
            if (skipZero) {
                // Only the first element is dropped, and only when there are at least two: {0,
                // 5000, 10000} becomes {5000, 10000}, while a one-element array is passed on
                // unchanged.
                eventSource.tracker.setTimestamps(timestamps.length > 1 ? Arrays.copyOfRange(timestamps, 1, timestamps.length) : timestamps);
            } else {
                eventSource.tracker.setTimestamps(timestamps);
            }
        }
    }
}
