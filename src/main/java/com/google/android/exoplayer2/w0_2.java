package com.google.android.exoplayer2;

import android.view.View;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Not an ExoPlayer class: shared instances of one of the app's merged lambda classes, placed in
 * this package by the shrinker. k is the action of the "subscription has ended" message bar (it
 * only closes the bar); l, m, n and o are no-op video-ended callbacks of rewarded videos.
 */
public final class w0_2 implements View.OnClickListener, OnVideoEnded {
    public static final w0_2 k = new w0_2();
    public static final w0_2 l = new w0_2();
    public static final w0_2 m = new w0_2();
    public static final w0_2 n = new w0_2();
    public static final w0_2 o = new w0_2();

    @Override
    public void onClick(View view) {
    }

    @Override
    public void videoEnded() {
    }
}
