package app.settings;

import android.content.SharedPreferences;

import app.model.user.SeriesResult;

import com.google.gson.Gson;

/**
 * The user store: the signed-in user's record as the server last sent it ({@code GET user}), kept
 * as JSON in the "Preferences" file. The code reads the record under several names. Without a
 * signed-in user it hands out a record with no id and premium 0, so premium checks fail closed.
 */
public class AdConfigProvider {

    static final String KEY_USER = "user";
    private static final String NO_USER = "{\"premium\":0}";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AdConfigProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SeriesResult getUserInfo() {
        return gson.fromJson(preferences.getString(KEY_USER, NO_USER), SeriesResult.class);
    }

    public SeriesResult getUserAuthInfo() {
        return getUserInfo();
    }

    public SeriesResult getAuth() {
        return getUserInfo();
    }

    public SeriesResult getAccount() {
        return getUserInfo();
    }

    public SeriesResult getUserData() {
        return getUserInfo();
    }

    public SeriesResult getSettings() {
        return getUserInfo();
    }

    public SeriesResult getConfig() {
        return getUserInfo();
    }

    public SeriesResult getAppSettings() {
        return getUserInfo();
    }

    public SeriesResult refresh() {
        return getUserInfo();
    }

    public SeriesResult get() {
        return getUserInfo();
    }

    /** Keeps the record the server sent for the signed-in user. */
    public void update(SeriesResult user) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    public void clear() {
        preferences.edit().remove(KEY_USER).apply();
    }
}
