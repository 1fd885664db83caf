package app.di;

import android.app.Application;

import com.fenlanex.data.local.EasyPlexDatabase;
import com.stringcare.library.SC;

import java.util.Objects;

import dh.d_2;
import ij.a_2;
import preferences.AdPolicy;
import dao.SerieDao;
import gr.y_2;
import util.AppConstants;
import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.ApiClient;
import wl.e0_2;

/**
 * Id 0 gives the stored cue point, 1 a SerieDao and any other id an ApiService.
 * applicationProvider must yield an Application, the EasyPlexDatabase or an AdPolicy respectively,
 * or the cast fails.
 */
public final class StorageServiceFactory implements d_2 {
    public final int providerId;
    public final AppModule module;
    public final a_2 applicationProvider;

    public StorageServiceFactory(AppModule module, a_2 applicationProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                // The default argument is evaluated on every call, even when "cuepoint" is stored.
                // It is used only when the key is absent.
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
                AdPolicy policy = (AdPolicy) applicationProvider.get();
                Objects.requireNonNull(appModule);
                e0_2.a_2 builder = ApiClient.httpClient.b();
                // A new AuthInterceptor wraps the injected policy, so each call builds a separate
                // client tied to that policy instance.
                builder.a(new AuthInterceptor(policy));
                e0_2 client = new e0_2(builder);
                y_2 retrofit = ApiClient.retrofit;
                Objects.requireNonNull(retrofit);
                y_2.b_2 builderRetrofit = new y_2.b_2(retrofit);
                builderRetrofit.b = client;
                y_2 restAdapter = builderRetrofit.b();
                Object service = restAdapter.b(ApiService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }
        }
    }
}
