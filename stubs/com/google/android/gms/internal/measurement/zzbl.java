// Stand-in for an obfuscated Play services measurement internal (not served): the enum of script function names; the app reads only name().
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
