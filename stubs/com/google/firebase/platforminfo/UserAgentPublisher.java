// Stand-in for Firebase's UserAgentPublisher (Firebase is not used here): marker type.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
}
