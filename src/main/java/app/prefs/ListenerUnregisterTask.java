/*
 * An RxJava Action that, when run, detaches a given change listener from the preferences held by
 * AppPreferences. It lets a preference listener be removed when the stream it feeds is disposed
 * of.
 */
package app.prefs;

import android.content.SharedPreferences;
import io.reactivex.functions.Action;

public final class ListenerUnregisterTask implements Action {

    public final AppPreferences preferences;

    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ListenerUnregisterTask(AppPreferences preferences,
                                  SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Unregistering a listener that is not registered has no effect, so running this task
        // twice is harmless.
        preferences.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
