package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dh.d_2;
import gr.y_2;
import adtracking.TrackingHelper;
import app.network.ApiService;
import app.network.HeaderInterceptor;
import core.NetworkConfig;
import wl.e0_2;

/**
 * Id 0 builds an ApiService. Any other id returns a new TrackingHelper on every call.
 */
public final class ServiceFactory2 implements d_2 {
    public final int providerId;
    public final AppModule module;

    public ServiceFactory2(AppModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                Objects.requireNonNull(this.module);
                // Starts from the shared NetworkConfig client's builder, then adds the header
                // interceptor and three 60-second timeouts.
                e0_2.a_2 builder = NetworkConfig.httpClient.b();
                builder.a(HeaderInterceptor.memberInstance);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.c(60L, timeUnit);
                builder.d(60L, timeUnit);
                builder.e(60L, timeUnit);
                e0_2 client = new e0_2(builder);
                y_2 retrofit = NetworkConfig.retrofit;
                Objects.requireNonNull(retrofit);
                // The service is seeded from NetworkConfig.retrofit, with only the client replaced
                // by the one built above.
                y_2.b_2 builderRetrofit = new y_2.b_2(retrofit);
                builderRetrofit.b = client;
                y_2 restAdapter = builderRetrofit.b();
                Object service = restAdapter.b(ApiService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
            default: {
                Objects.requireNonNull(this.module);
                return new TrackingHelper();
            }
        }
    }
}
