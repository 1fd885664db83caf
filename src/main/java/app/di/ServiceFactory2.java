/*
 * For id 0, builds an ApiService over a copy of NetworkConfig's shared client with the header
 * interceptor and 60-second timeouts added. Any other id returns a new MediaLoader. The client
 * copy and the Retrofit are rebuilt on every get(), so callers who need one shared service must
 * scope the binding.
 */
package app.di;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dagger.internal.Factory;
import retrofit2.Retrofit;
import trackers.MediaLoader;
import app.network.ApiService;
import app.network.HeaderInterceptor;
import core.NetworkConfig;
import okhttp3.OkHttpClient;

/**
 * Id 0 builds an ApiService. Any other id returns a new MediaLoader on every call.
 */
public final class ServiceFactory2 implements Factory {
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
                // The copy keeps the shared client's existing interceptors, so HeaderInterceptor
                // runs after them; the shared client itself is left unchanged.
                OkHttpClient.Builder builder = NetworkConfig.httpClient.newBuilder();
                builder.addInterceptor(HeaderInterceptor.memberInstance);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect, read and write timeouts are each set to 60 seconds, replacing whatever
                // the shared client carried; OkHttp's own default for each is 10 seconds.
                builder.connectTimeout(60L, timeUnit);
                builder.readTimeout(60L, timeUnit);
                builder.writeTimeout(60L, timeUnit);
                OkHttpClient client = builder.build();
                Retrofit retrofit = NetworkConfig.retrofit;
                Objects.requireNonNull(retrofit);
                Retrofit.Builder builderRetrofit = retrofit.newBuilder();
                builderRetrofit.client(client);
                Retrofit restAdapter = builderRetrofit.build();
                // Retrofit's create() requires ApiService to be an interface and returns a proxy
                // built from its annotated methods.
                Object service = restAdapter.create(ApiService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
            default: {
                Objects.requireNonNull(this.module);
                return new MediaLoader();
            }
        }
    }
}
