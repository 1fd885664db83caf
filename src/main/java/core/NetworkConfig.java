package core;

import app.network.ApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The base of the ApiService built without a user token: the same server, converter and call
 * adapter as {@link ApiClient}; the provider adds the JSON header and its timeouts to this client.
 */
public final class NetworkConfig {

    public static final OkHttpClient httpClient = new OkHttpClient();

    public static final Retrofit retrofit = ApiClient.retrofit.newBuilder().client(httpClient).build();

    private NetworkConfig() {
    }
}
