package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Predicate;

/**
 * Not Criteo code: shared instances of one of the app's merged lambda classes, placed in this
 * package by the shrinker. o ends the Google sign-out (nothing is left to do), p lets a search
 * query through only when it has more than blanks, q is a no-op video-ended callback.
 */
public final class k0_2 implements OnCompleteListener, Predicate<Object>, OnVideoEnded {
    public static final k0_2 o = new k0_2();
    public static final k0_2 p = new k0_2();
    public static final k0_2 q = new k0_2();

    @Override
    public void onComplete(Task task) {
    }

    @Override
    public boolean test(Object query) {
        return !query.toString().trim().isEmpty();
    }

    @Override
    public void videoEnded() {
    }
}
