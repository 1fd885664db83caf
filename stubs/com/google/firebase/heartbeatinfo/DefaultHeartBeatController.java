// Stand-in for Firebase's DefaultHeartBeatController (Firebase is not used here): holds what the app's factory resolves; it sends no heartbeats.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

import javax.inject.Provider;

public class DefaultHeartBeatController {
    public final Context context;
    public final String persistenceKey;
    public final Provider<Set<HeartBeatConsumer>> consumers;
    public final Provider<UserAgentPublisher> userAgentProvider;

    public DefaultHeartBeatController(Context context, String persistenceKey, Provider<Set<HeartBeatConsumer>> consumers,
                                      Provider<UserAgentPublisher> userAgentProvider) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
    }
}
