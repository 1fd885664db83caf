/*
 * Attaches credentials to each request: the access token is read from the shared AdPolicy on every
 * call, so a token set or cleared later applies to the next request without rebuilding the client.
 */
package app.network;

import app.settings.AdPolicy;

import app.util.AppConstants;

import java.io.IOException;

import net.UserAgent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the Bearer token, app token and User-Agent headers when an access token is present */
public final class AuthInterceptor implements Interceptor {
    public final AdPolicy session;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        String tk = session.getAuth().getAccessToken();
        if (tk != null) {
            // OkHttp's addHeader appends, so any header of the same name already on the request
            // stays beside these.
            builder.addHeader("Authorization", "Bearer " + tk);
            builder.addHeader("token", AppConstants.token);
            builder.addHeader("User-Agent", UserAgent.userAgent());
        }
        return chain.proceed(builder.build());
    }

    public AuthInterceptor(AdPolicy s) { this.session = s; }
}
