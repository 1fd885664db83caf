// Stand-in for Facebook Login's LoginManager (facebook-core/common are not served): no Facebook account is ever logged in here.
package com.facebook.login;

public class LoginManager {
    private static LoginManager instance;

    private LoginManager() {}

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Nothing is logged in, so there is nothing to clear. */
    public void logOut() {}
}
