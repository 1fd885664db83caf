package app.settings;

import android.content.SharedPreferences;

import account.AuthResult;

import app.model.user.SeriesResult;
import app.responses.LoginResponse;

import com.google.gson.Gson;

/**
 * The token store: the login response (with the access token the server issued) kept as JSON in
 * the "Preferences" file. The code reads it under several names; the no-argument calls made where
 * a premium user starts playback read it too. Without a saved login it hands out an empty response,
 * whose access token is null.
 */
public class AdPolicy {

    static final String KEY_TOKEN = "login";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AdPolicy(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public AuthResult getToken() {
        return gson.fromJson(preferences.getString(KEY_TOKEN, "{}"), AuthResult.class);
    }

    public AuthResult get() {
        return getToken();
    }

    public AuthResult getAuth() {
        return getToken();
    }

    public AuthResult getAuthData() {
        return getToken();
    }

    public AuthResult getCurrentUser() {
        return getToken();
    }

    public AuthResult getUserInfo() {
        return getToken();
    }

    public AuthResult getUser() {
        return getToken();
    }

    public AuthResult prepare() {
        return getToken();
    }

    public AuthResult open() {
        return getToken();
    }

    public AuthResult onPremiumPlay() {
        return getToken();
    }

    public AuthResult consume() {
        return getToken();
    }

    public AuthResult evaluate() {
        return getToken();
    }

    public AuthResult dismiss() {
        return getToken();
    }

    public AuthResult update() {
        return getToken();
    }

    public AuthResult handle() {
        return getToken();
    }

    public AuthResult cancel() {
        return getToken();
    }

    public AuthResult release() {
        return getToken();
    }

    public AuthResult refresh() {
        return getToken();
    }

    /** The signed-in user's record, which the user store keeps in the same file. */
    public SeriesResult getAccount() {
        return new AdConfigProvider(preferences).getAccount();
    }

    public void saveToken(LoginResponse login) {
        preferences.edit().putString(KEY_TOKEN, gson.toJson(login)).apply();
    }

    public void clear() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }
}
