/*
 * Dagger-style provider whose get() switches on a providerId fixed at construction. Each call
 * builds a new object, and a null module fails with NullPointerException before anything is
 * created.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;
import retrofit2.Retrofit;
import trackingservice.TrackingService;
import eventsources.EventSource;
import core.NetworkConfig;
import app.network.HeaderInterceptor;
import okhttp3.OkHttpClient;

/**
 * Id 0 returns a new EventSource on every call. Any other id builds a TrackingService from
 * NetworkConfig.
 */
public final class ApiServiceFactory2 implements Factory {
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
                return new EventSource();
            }
            default: {
                Objects.requireNonNull(this.module);
                // newBuilder() copies the shared client's settings and interceptors, so adding the
                // header interceptor here leaves NetworkConfig.httpClient itself unchanged.
                OkHttpClient.Builder builder = NetworkConfig.httpClient.newBuilder();
                builder.addInterceptor(HeaderInterceptor.memberInstance);
                // No timeouts are set here, unlike ServiceFactory2, so whatever
                // NetworkConfig.httpClient carries applies.
                OkHttpClient client = builder.build();
                Retrofit retrofit = NetworkConfig.retrofit;
                Objects.requireNonNull(retrofit);
                // The copied Retrofit keeps NetworkConfig.retrofit's base URL and converter and
                // adapter factories, and only the client is replaced.
                Retrofit.Builder builderRetrofit = retrofit.newBuilder();
                builderRetrofit.client(client);
                Retrofit restAdapter = builderRetrofit.build();
                Object service = restAdapter.create(TrackingService.class);
                // A null service fails here with the same message Dagger uses for non-nullable
                // @Provides methods.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
        }
    }
}
