package net;

import android.os.Build;

/** The User-Agent the app sends to its server with a signed-in user's requests. */
public final class UserAgent {

    private UserAgent() {
    }

    public static String userAgent() {
        return "Fenlanex (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
