package tools;

import app.util.PlayerUtils;

/** The name some screens give {@link PlayerUtils}. */
public final class MediaTools extends PlayerUtils {
    private MediaTools() {
    }
}
