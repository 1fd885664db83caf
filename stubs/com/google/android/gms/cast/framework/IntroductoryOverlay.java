// Stand-in for Google Cast's IntroductoryOverlay (Cast SDK not served): a plain banner over the activity that points at the cast button; a tap dismisses it.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Adds a banner to the top of the activity's decor view that a tap removes; show does nothing
 * while one is up.
 */
public class IntroductoryOverlay {
    private final Activity activity;
    private final String titleText;
    private final OnOverlayDismissedListener listener;
    private TextView banner;

    IntroductoryOverlay(Activity activity, String titleText, OnOverlayDismissedListener listener) {
        this.activity = activity;
        this.titleText = titleText;
        this.listener = listener;
    }

    public void show() {
        if (banner != null) {
            return;
        }
        banner = new TextView(activity);
        banner.setText(titleText);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.argb(200, 0, 0, 0));
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(32, 32, 32, 32);
        banner.setOnClickListener(v -> {
            remove();
            if (listener != null) {
                listener.onOverlayDismissed();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(banner,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void remove() {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    public interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    public static class Builder {
        private final Activity activity;
        private String titleText = "";
        private OnOverlayDismissedListener listener;

        /**
         * menuItem is ignored, while the SDK's overlay highlights that item's view.
         */
        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay(activity, titleText, listener);
        }
    }
}
