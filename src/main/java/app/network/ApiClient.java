package app.network;

import app.util.AppConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server, at {@link AppConstants#BASE_URL}. Every request asks
 * for JSON; the injected ApiService adds the signed-in user's token on top of this client.
 */
public final class ApiClient {

    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor.guestInstance)
            .build();

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppConstants.BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private ApiClient() {
    }

    public static <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }
}
