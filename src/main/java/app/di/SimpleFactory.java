/*
 * Returns the module's provideInstance() result for id 0 and a new CastMediaProvider for any other
 * id.
 */
package app.di;

import java.util.Objects;

import dagger.internal.Factory;
import player.CastMediaProvider;

public final class SimpleFactory implements Factory {
    public final int providerId;
    public final AppModule module;

    public SimpleFactory(AppModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // This branch has no explicit null check; a null module still throws
                // NullPointerException from the call itself, and the result is returned unchecked.
                return this.module.provideInstance();
            default: {
                Objects.requireNonNull(this.module);
                return new CastMediaProvider();
            }
        }
    }
}
