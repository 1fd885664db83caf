package app.runtime;

import okhttp3.Call;
import okhttp3.Request;

import javax.inject.Provider;

public final class ProviderFactory implements Call.Factory {
    public final Provider provider;

    public ProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Call newCall(Request request) {
        // Calls provider.get() for every request; its result must implement Call.Factory or the
        // cast throws.
        return ((Call.Factory) provider.get()).newCall(request);
    }
}
