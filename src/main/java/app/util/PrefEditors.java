package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Writes a preference whose key is a string resource. */
public final class PrefEditors {
    private PrefEditors() {
    }

    public static void putBoolean(Context context, int keyRes, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(keyRes), value).apply();
    }
}
