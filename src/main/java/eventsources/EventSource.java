package eventsources;

import trackers.MediaTracker;

/** The ad session of the media now playing: the tracker of its cue points. */
public class EventSource {
    public MediaTracker tracker = new MediaTracker();
}
