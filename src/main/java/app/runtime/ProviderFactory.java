package app.runtime;

import client.Chain;
import client.Request;

import javax.inject.Provider;

public final class ProviderFactory implements Chain.Factory {
    public final Provider provider;

    public ProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Chain create(Request request) {
        // Calls provider.get() for every request; its result must implement Chain.Factory or the
        // cast throws.
        return ((Chain.Factory) provider.get()).create(request);
    }
}
