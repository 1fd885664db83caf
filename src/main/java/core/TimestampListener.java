package core;

/** Told about the cue points of the media. */
public interface TimestampListener {
}
