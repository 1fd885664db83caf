package app.ads.util;

import app.util.PlayerUtils;

/** The name some screens give {@link PlayerUtils}. */
public final class StreamUtils extends PlayerUtils {
    private StreamUtils() {
    }
}
