package settings;

import android.content.SharedPreferences;

import com.fenlanex.data.model.settings.Settings;
import com.google.gson.Gson;

/**
 * The settings manager: holds the remote app settings fetched from {@code settings/{code}} and
 * keeps them in the preferences, so that the next start (the splash screen reads them before the
 * fetch) sees the last ones. Before the first fetch it hands out the defaults of {@link Settings}.
 */
public class ActivityContext {

    static final String KEY_SETTINGS = "remote_settings";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private Settings settings;

    public ActivityContext(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Settings getSettings() {
        if (settings == null) {
            String json = preferences.getString(KEY_SETTINGS, null);
            settings = json != null ? gson.fromJson(json, Settings.class) : new Settings();
        }
        return settings;
    }

    /** Stores newly fetched settings; callers see them at once and after a restart. */
    public void setSettings(Settings fetched) {
        settings = fetched;
        preferences.edit().putString(KEY_SETTINGS, gson.toJson(fetched)).apply();
    }

    public Settings getRemoteSettings() {
        return getSettings();
    }

    public Settings getResult() {
        return getSettings();
    }

    public Settings get() {
        return getSettings();
    }

    public Settings getConfig() {
        return getSettings();
    }

    public Settings getAppSettings() {
        return getSettings();
    }

    public Settings session() {
        return getSettings();
    }

    public Settings getProfile() {
        return getSettings();
    }

    public Settings getCurrentUser() {
        return getSettings();
    }

    public Settings getPrefs() {
        return getSettings();
    }

    /** The signed-in user's record, which the user store keeps in the same file. */
    public app.model.user.SeriesResult getUserAuth() {
        return new app.settings.AdConfigProvider(preferences).getUserInfo();
    }

    /** Forgets the stored settings (sign-out); the next fetch stores new ones. */
    public void clear() {
        settings = null;
        preferences.edit().remove(KEY_SETTINGS).apply();
    }
}
