package trackingclient;

import okhttp3.logging.HttpLoggingInterceptor;

/** Logs each request line and the status of its answer. */
public final class Interceptors {

    public static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    private Interceptors() {
    }
}
