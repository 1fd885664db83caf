package com.google.android.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Not an ExoPlayer class: shared instances of one of the app's merged lambda classes, placed in
 * this package by the shrinker. p is the no-op video-ended callback of a rewarded video whose
 * reward is handled on close.
 */
public final class b_2 implements OnVideoEnded {
    public static final b_2 p = new b_2();

    @Override
    public void videoEnded() {
    }
}
