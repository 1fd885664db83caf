package app.ads2;

import android.util.Base64;

import gr.y_2;
import util.PlayerUtils;
import trackingclient.Interceptors;
import wl.e0_2;

import java.nio.charset.StandardCharsets;

public class PlayerConfig {

    /**
     * Both fields are built once in the static initializer, when the class is first used. A
     * failure there raises ExceptionInInitializerError and leaves the class unusable.
     */
    public final static y_2 retrofit;
    public final static e0_2 httpClient;

    static {
        e0_2.a_2 client = new e0_2.a_2();
        client.a(Interceptors.loggingInterceptor);
        httpClient = new e0_2(client);

        y_2.b_2 builder = new y_2.b_2();

        builder.a(PlayerUtils.getBaseUrl());
        builder.e.add(gh.f_2.b());
        builder.d.add(hr.a_2.c());

        retrofit = builder.b();
    }


    /**
     * Returns the Base64-decoded constant, using the platform default charset.
     */
    public static String getEncodedLabel() {
        return new String(Base64.decode("TEVHSVQ=".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

    public static String getEncodedFlag() {
        return new String(Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }
}
