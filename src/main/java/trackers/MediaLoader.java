package trackers;

/** The ad controller's loader for ad media. No ad service is reached in this build, so it holds nothing. */
public class MediaLoader {
}
