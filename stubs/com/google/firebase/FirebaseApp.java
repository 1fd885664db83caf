// Stand-in for Firebase's FirebaseApp (Firebase is not used here): a named app whose c() is the key its heartbeat storage is kept under.
package com.google.firebase;

public class FirebaseApp {
    private final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    /** The persistence key of this app (R8 name kept, the app's heartbeat factory calls it). */
    public String c() {
        return name;
    }
}
