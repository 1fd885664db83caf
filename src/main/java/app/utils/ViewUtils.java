package app.utils;

import app.util.PlayerUtils;

/** The name some screens give {@link PlayerUtils}. */
public final class ViewUtils extends PlayerUtils {
    private ViewUtils() {
    }
}
