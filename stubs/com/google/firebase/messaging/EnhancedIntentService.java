// Stand-in for Firebase Messaging's EnhancedIntentService: the app's merged lambda (exoplayer2/analytics/e0_2)
// calls its shrinker-renamed members g_4 and a(Intent), which the served firebase-messaging AAR doesn't have
// (there they are private lambdas). A service that handles intents; no messages ever arrive.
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
