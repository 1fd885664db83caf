// Stand-in for the Vungle SDK (not served here): nothing is fetched; loadAd() reports loaded and
// playAd() reports start, viewed, rewarded and both forms of end, on the main thread.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public class Vungle {

    public static void loadAd(String placementId, LoadAdCallback callback) {
        onMain(() -> callback.onAdLoad(placementId));
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        onMain(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }

    private static void onMain(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
