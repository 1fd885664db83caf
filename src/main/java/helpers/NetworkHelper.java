package helpers;

import android.content.SharedPreferences;

/** Holds the editor of the app's preferences where the splash screen keeps the ad link it fetched. */
public class NetworkHelper {

    public final SharedPreferences.Editor editor;

    public NetworkHelper(SharedPreferences preferences) {
        this.editor = preferences.edit();
    }
}
