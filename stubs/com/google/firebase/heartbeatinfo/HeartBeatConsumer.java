// Stand-in for Firebase's HeartBeatConsumer (Firebase is not used here): marker type.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
