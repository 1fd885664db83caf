// Stand-in for the AppLovin MAX SDK (not served here): an ad, as handed to the app's listeners.
package com.applovin.mediation;

public interface MaxAd {
}
