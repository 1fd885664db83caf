package com.google.android.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;

import io.reactivex.functions.Function;

/**
 * Not an ExoPlayer class: shared instances of one of the app's merged lambda classes, placed in
 * this package by the shrinker. m makes the downloads list row of a stored download; n is a no-op
 * video-ended callback of a rewarded video.
 */
public final class x0_2 implements Function<Object, Object>, OnVideoEnded {
    public static final x0_2 m = new x0_2();
    public static final x0_2 n = new x0_2();

    @Override
    public Object apply(Object value) {
        return new DownloadItem((InfoAndPieces) value);
    }

    @Override
    public void videoEnded() {
    }
}
