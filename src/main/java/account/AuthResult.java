package account;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of login, register, the social logins and the password routes: the bearer token of the
 * session. The app keeps it whole (as {@link app.responses.LoginResponse} or
 * {@link app.userdata.UserSession}) and sends the token as "Authorization: Bearer".
 */
public class AuthResult implements app.responses.LoginResponse, app.userdata.UserSession {

    @SerializedName("access_token")
    public String accessToken;

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getToken() {
        return accessToken;
    }
}
