// Stand-in for the AppLovin MAX SDK (not served here): native ad loader; it loads nothing.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public void destroy(MaxAd ad) {
    }
}
