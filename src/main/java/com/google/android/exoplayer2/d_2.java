package com.google.android.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.io.File;

import files.FileItem;
import io.reactivex.functions.Function;

/**
 * Not an ExoPlayer class: shared instances of one of the app's merged lambda classes, placed in
 * this package by the shrinker. j maps a stored download to its info, k a listed file to its row
 * in the file chooser, and l and m are no-op video-ended callbacks of rewarded videos.
 */
public final class d_2 implements Function<Object, Object>, OnVideoEnded {
    public static final d_2 j = new d_2(0);
    public static final d_2 k = new d_2(1);
    public static final d_2 l = new d_2(2);
    public static final d_2 m = new d_2(3);

    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((InfoAndPieces) value).info;
            case 1:
            default:
                return new FileItem((File) value);
        }
    }

    @Override
    public void videoEnded() {
    }
}
