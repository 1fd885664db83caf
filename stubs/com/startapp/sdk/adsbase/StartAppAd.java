// Stand-in for the StartApp SDK (not served here): nothing is fetched; a load succeeds at once,
// and showAd() reports displayed, video completed (when loaded as a rewarded video) and hidden,
// on the main thread.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd {
    public enum AdMode {
        REWARDED_VIDEO
    }


    private final Ad ad = new Ad();
    private boolean rewarded;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd() {
        rewarded = false;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        rewarded = mode == AdMode.REWARDED_VIDEO;
        onMain(() -> listener.onReceiveAd(ad));
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(AdDisplayListener listener) {
        onMain(() -> {
            if (listener != null) {
                listener.adDisplayed(ad);
            }
            if (rewarded && videoListener != null) {
                videoListener.onVideoCompleted();
            }
            if (listener != null) {
                listener.adHidden(ad);
            }
        });
    }

    private static void onMain(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
