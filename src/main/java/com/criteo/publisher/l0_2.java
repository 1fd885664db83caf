package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import io.reactivex.functions.Function;

/**
 * Not Criteo code: shared instances of one of the app's merged lambda classes, placed in this
 * package by the shrinker. l maps a stored download to its info; o is a no-op video-ended
 * callback of a rewarded video.
 */
public final class l0_2 implements Function<Object, Object>, OnVideoEnded {
    public static final l0_2 l = new l0_2();
    public static final l0_2 o = new l0_2();

    @Override
    public Object apply(Object value) {
        return ((InfoAndPieces) value).info;
    }

    @Override
    public void videoEnded() {
    }
}
