// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the served one extends the served
// EnhancedIntentService, which lacks the shrinker-renamed members the app calls (see EnhancedIntentService.java).
// No push service delivers messages, so onMessageReceived runs only when something hands it a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
