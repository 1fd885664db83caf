package app.responses;

/** The saved login answer as the token store takes it; {@link account.AuthResult} implements it. */
public interface LoginResponse {

    String getAccessToken();

    String getToken();
}
