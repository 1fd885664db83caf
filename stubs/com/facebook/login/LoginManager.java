// Stand-in for Facebook Login's LoginManager (facebook-core/common are not served): no Facebook account, every sign-in ends cancelled unless a test sets an access token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";

    private static LoginManager instance;
    private static AccessToken accessToken;

    private LoginManager() {}

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test-only: the access token the next sign-in returns; null makes it end cancelled. */
    public static void setAccessTokenForTest(AccessToken token) {
        accessToken = token;
    }

    /** The sign-in's outcome reaches the callback when the activity hands its result to the manager. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && accessToken != null) {
                callback.onSuccess(new LoginResult(accessToken));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /** Starts the sign-in screen for a result; nothing on this device answers it, so the result is a cancel. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).setPackage(activity.getPackageName()),
                CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    /** Forgets the signed-in token. */
    public void logOut() {
        accessToken = null;
    }
}
