package app.ui.listeners;

import android.content.SharedPreferences;

import app.settings.AdConfigProvider;

/** The signed-in user's subscription as kept in the given preferences. */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** 1 when the signed-in user is premium, else 0. */
    public static int subscriptionState(SharedPreferences preferences) {
        return EpisodeHelpers.getCount(new AdConfigProvider(preferences));
    }
}
