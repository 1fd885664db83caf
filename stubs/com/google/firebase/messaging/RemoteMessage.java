// Stand-in for Firebase Cloud Messaging's RemoteMessage, kept with the stand-in FirebaseMessagingService that
// receives it (the served AAR would bring its own EnhancedIntentService, see there): a push message's data pairs.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
