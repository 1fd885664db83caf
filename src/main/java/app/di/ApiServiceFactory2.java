package app.di;

import java.util.Objects;

import dh.d_2;
import gr.y_2;
import trackingservice.TrackingService;
import session.AdSession;
import trackingclient.ApiConfig;
import trackingclient.Interceptors;
import wl.e0_2;

/**
 * Id 0 returns a new AdSession on every call. Any other id builds a TrackingService from
 * ApiConfig.
 */
public final class ApiServiceFactory2 implements d_2 {
    public final int providerId;
    public final AppModule module;

    public ApiServiceFactory2(AppModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0: {
                Objects.requireNonNull(this.module);
                return new AdSession();
            }
            default: {
                Objects.requireNonNull(this.module);
                e0_2.a_2 builder = ApiConfig.httpClient.b();
                builder.a(Interceptors.headerInterceptor);
                // No timeouts are set here, unlike ServiceFactory2, so whatever
                // ApiConfig.httpClient carries applies.
                e0_2 client = new e0_2(builder);
                y_2 retrofit = ApiConfig.retrofit;
                Objects.requireNonNull(retrofit);
                y_2.b_2 builderRetrofit = new y_2.b_2(retrofit);
                builderRetrofit.b = client;
                y_2 restAdapter = builderRetrofit.b();
                Object service = restAdapter.b(TrackingService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
        }
    }
}
