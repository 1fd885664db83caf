// Stand-in for Firebase's FirebaseCommonRegistrar (Firebase is not used here): its R8-renamed installer-name helper.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    /** Plain stand-in: the installer package name is reported as it is. */
    public static String a(String installerPackageName) {
        return installerPackageName;
    }
}
