package config;

import settings.ActivityContext;

/** Reads the signed-in user out of the settings manager's preferences. */
public final class AuthHelper {
    private AuthHelper() {
    }

    /** The signed-in user's id; the caller checks first that there is one. */
    public static int extractIndex(ActivityContext settings) {
        return settings.getUserAuth().getId();
    }
}
