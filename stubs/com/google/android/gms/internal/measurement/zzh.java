// Stand-in for an obfuscated Play services measurement internal (not served): its argument hook, a no-op here.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {}

    /** Plain stand-in: the function name, offset and arguments are not checked. */
    public static void zzh(String functionName, int offset, List args) {}
}
