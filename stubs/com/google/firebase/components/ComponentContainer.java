// Stand-in for Firebase's ComponentContainer (Firebase is not used here): the R8-renamed lookups the app's component factory uses.
package com.google.firebase.components;

import java.util.Set;

import javax.inject.Provider;

public interface ComponentContainer {
    /** The component of the given type. */
    <T> T a(Class<T> type);

    /** All components of the given type, resolved when asked. */
    <T> Provider<Set<T>> c(Class<T> type);

    /** The component of the given type, resolved when asked. */
    <T> Provider<T> d(Class<T> type);
}
