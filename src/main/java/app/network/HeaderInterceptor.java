package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import core.NetworkConfig;

/** Adds the JSON Accept header to every request */
public final class HeaderInterceptor implements Interceptor {
    /**
     * Any kind other than 0 takes the default branch; both branches add the same Accept header.
     */
    public static final HeaderInterceptor guestInstance = new HeaderInterceptor(0);
    public static final HeaderInterceptor memberInstance = new HeaderInterceptor(1);
    public final int kind;

    public HeaderInterceptor(int i) {
        kind = i;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reading the static field still makes the JVM initialize ApiClient or NetworkConfig on
        // first use, depending on the branch.
        switch (this.kind) {
            case 0: {
                // The client is read but not used.
                OkHttpClient client = ApiClient.httpClient;
                // addHeader appends, so an Accept already on the request stays.
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept", "application/json").build());
            }
            default: {
                // The client is read but not used.
                OkHttpClient client = NetworkConfig.httpClient;
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept", "application/json").build());
            }
        }
    }
}
