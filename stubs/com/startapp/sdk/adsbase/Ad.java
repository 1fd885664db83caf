// Stand-in for the StartApp SDK (not served here): an ad, as handed to the app's listeners.
package com.startapp.sdk.adsbase;

public class Ad {
    Ad() {
    }
}
