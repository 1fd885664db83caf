/*
 * Provides, by providerId, a string decoded from a fixed Base64 constant, a new SessionStore, or a
 * new AdConfig. Every call builds a fresh object and first checks that the module is non-null.
 */
package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import store.SessionStore;
import dagger.internal.Factory;
import core.NetworkConfig;
import adconfig.AdConfig;
import okhttp3.OkHttpClient;

public final class MiscFactory implements Factory {
    public final int providerId;
    public final AppModule module;

    public MiscFactory(AppModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0: {
                Objects.requireNonNull(this.module);
                OkHttpClient client = NetworkConfig.httpClient;
                String base64 = "MQ==";
                // The constant is decoded again on every get(), and new String(byte[]) below uses
                // the platform default charset.
                byte[] data = Base64.decode(base64.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                return new String(data);
            }
            case 1: {
                Objects.requireNonNull(this.module);
                return new SessionStore();
            }
            // Any id above 1 returns a new AdConfig, so two get() calls give two distinct configs.
            default: {
                Objects.requireNonNull(this.module);
                return new AdConfig();
            }
        }
    }
}
