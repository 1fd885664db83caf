package app.userdata;

/** The saved login answer as the session store takes it; {@link account.AuthResult} implements it. */
public interface UserSession {

    String getAccessToken();

    String getToken();
}
