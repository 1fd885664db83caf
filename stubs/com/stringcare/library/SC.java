// Stand-in for StringCare's SC (not served): the app hides a constant behind SC.b; no decoder is written here, the value is returned unchanged.
package com.stringcare.library;

public final class SC {
    private SC() {}

    /** Returns its input unchanged: this stand-in decodes nothing. */
    public static String b(String value) {
        return value;
    }
}
