/*
 * Caches the first value from a wrapped Provider and returns that same value from every later get
 * call. Double-checked locking on the volatile instance field, with UNINITIALIZED meaning "not
 * computed yet", makes the wrapped provider run once even when threads race. After it succeeds,
 * the provider is dropped.
 */
package app.inject;

import javax.inject.Provider;

@SuppressWarnings("DoubleCheck")
public class ScopedProvider<T> implements Provider<T> {
    /**
     * A private object that no provider can return, so a null result still counts as computed and
     * is cached rather than fetched again.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have filled the instance
                // while this one waited to enter.
                result = instance;
                if (result == UNINITIALIZED) {
                    instance = result = checkResult(instance, provider.get());

                    // Null out the reference to the provider. We are never going to need it again.
                    provider = null;
                }
            }
        }
        return (T)result;
    }

    /**
     * Compares by reference. checkResult(UNINITIALIZED, a) returns a, and checkResult(a, a)
     * returns a, but checkResult(a, b) with two distinct objects throws.
     */
    public static Object checkResult(Object old, Object current) {
        if (old != UNINITIALIZED && old != current) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + old
                            + " & "
                            + current
                            + ". This is likely due to a circular dependency.");
        }
        return current;
    }
}
