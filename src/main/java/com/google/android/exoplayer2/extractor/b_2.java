package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * The desugaring companion of ExtractorsFactory that the app's factories call: the bodies of the
 * interface's default createExtractors(Uri, Map) and of its EMPTY factory.
 */
public final class b_2 {
    /** The default for a factory that ignores the uri and response headers. */
    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    /** A factory with no extractors. */
    public static Extractor[] b() {
        return new Extractor[0];
    }
}
