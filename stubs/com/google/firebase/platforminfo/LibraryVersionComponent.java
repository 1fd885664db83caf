// Stand-in for Firebase's LibraryVersionComponent (Firebase is not used here): its version extractor (R8 name a).
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {}

    public interface VersionExtractor<T> {
        String a(T context);
    }
}
