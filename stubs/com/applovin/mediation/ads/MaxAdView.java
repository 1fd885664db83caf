// Stand-in for the AppLovin MAX SDK (not served here): a banner view that shows nothing; loadAd()
// reports loaded on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {

    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        // No revenue is ever paid by the stand-in.
    }

    public void loadAd() {
        // The listener is read when the post runs, so one set right after the call is still told.
        onMain(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    private static void onMain(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
