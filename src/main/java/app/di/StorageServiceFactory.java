/*
 * Provides, by providerId, a cue-point string from preferences, the SerieDao from the database, or
 * an ApiService whose client adds an AuthInterceptor. The provider field stands for a different
 * type in each case: Application for id 0, EasyPlexDatabase for id 1 and AdPolicy for the rest.
 * Each binding must supply the matching object, or the cast throws ClassCastException.
 */
package app.di;

import android.app.Application;

import com.fenlanex.data.local.EasyPlexDatabase;
import com.stringcare.library.SC;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings.AdPolicy;
import dao.SerieDao;
import retrofit2.Retrofit;
import app.util.AppConstants;
import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.ApiClient;
import okhttp3.OkHttpClient;

public final class StorageServiceFactory implements Factory {
    public final int providerId;
    public final AppModule module;
    public final Provider applicationProvider;

    public StorageServiceFactory(AppModule module, Provider applicationProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                // A stored "cuepoint" value wins over the fallback, yet the fallback argument is
                // still computed on every call, because Java evaluates it before getString runs.
                String cuepoint = this.module.providePreferences((Application) applicationProvider.get()).getString("cuepoint", SC.b(AppConstants.CUE_POINT_DEFAULT));
                Objects.requireNonNull(cuepoint, "Cannot return null from a non-@Nullable @Provides method");
                return cuepoint;
            }
            case 1: {
                AppModule appModule = this.module;
                EasyPlexDatabase database = (EasyPlexDatabase) applicationProvider.get();
                Objects.requireNonNull(appModule);
                SerieDao serieDao = database.getSerieDao();
                Objects.requireNonNull(serieDao, "Cannot return null from a non-@Nullable @Provides method");
                return serieDao;
            }
            default: {
                AppModule appModule = this.module;
                // The AdPolicy from the provider goes into a new AuthInterceptor each time this
                // branch builds a client.
                AdPolicy policy = (AdPolicy) applicationProvider.get();
                Objects.requireNonNull(appModule);
                // Unlike ServiceFactory2, this branch starts from ApiClient's client and Retrofit,
                // so its base URL and settings come from ApiClient rather than NetworkConfig.
                OkHttpClient.Builder builder = ApiClient.httpClient.newBuilder();
                builder.addInterceptor(new AuthInterceptor(policy));
                OkHttpClient client = builder.build();
                Retrofit retrofit = ApiClient.retrofit;
                Objects.requireNonNull(retrofit);
                Retrofit.Builder builderRetrofit = retrofit.newBuilder();
                builderRetrofit.client(client);
                Retrofit restAdapter = builderRetrofit.build();
                Object service = restAdapter.create(ApiService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
        }
    }
}
