/*
 * Builds a shared OkHttpClient with a logging interceptor once, when the class loads, plus a
 * Retrofit aimed at PlayerUtils.getBaseUrl() with RxJava2 call adapters and Gson conversion. It
 * also exposes two fixed Base64 constants, decoded again on each call.
 */
package app.ads2;

import android.util.Base64;

import retrofit2.Retrofit;
import app.util.PlayerUtils;
import trackingclient.Interceptors;
import okhttp3.OkHttpClient;

import java.nio.charset.StandardCharsets;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlayerConfig {

    /**
     * This Retrofit is built without client(httpClient), so its calls go through Retrofit's own
     * default OkHttpClient rather than the logging one.
     */
    public final static Retrofit retrofit;
    public final static OkHttpClient httpClient;

    static {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(Interceptors.loggingInterceptor);
        httpClient = client.build();

        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(PlayerUtils.getBaseUrl());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());

        retrofit = builder.build();
    }


    /**
     * The decoded bytes become a new String in the platform default charset on every call.
     */
    public static String getEncodedLabel() {
        return new String(Base64.decode("TEVHSVQ=".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

    public static String getEncodedFlag() {
        return new String(Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }
}
