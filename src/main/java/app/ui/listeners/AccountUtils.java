package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlanex.EasyPlexApp;

import app.settings.AdConfigProvider;

/**
 * The signed-in user's subscription. The app keeps the user in its "Preferences" file, not in the
 * default preferences the callers hold.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** 1 when the signed-in user is premium, else 0. */
    public static int subscriptionState(SharedPreferences preferences) {
        return EpisodeHelpers.getCount(new AdConfigProvider(
                EasyPlexApp.appContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE)));
    }
}
