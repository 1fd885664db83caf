// Stand-in for Firebase Messaging's EnhancedIntentService (Firebase is not used here): a service that handles intents; no messages ever arrive.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class EnhancedIntentService extends Service {
    /** A start flag (R8 name, read by the app's merged lambda). */
    public static int g_4 = START_NOT_STICKY;

    /** Handles an intent (R8 name a). */
    public void a(Intent intent) {
        handleIntent(intent);
    }

    public abstract void handleIntent(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
