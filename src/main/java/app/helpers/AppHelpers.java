package app.helpers;

import app.extractor.DialogBuilder;
import settings.ActivityContext;

/** App snippets that the shrinker outlined. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** A builder holding first, number and last, e.g. "S0" 2 "E" for an episode title. */
    public static StringBuilder startBuilder(String first, Object number, String last) {
        return new StringBuilder(first).append(number).append(last);
    }

    /** The user agent the settings give for resolving links. */
    public static String resolveUserAgent(ActivityContext settings, DialogBuilder builder) {
        return settings.getSettings().getUserAgent();
    }
}
