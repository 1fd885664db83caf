/*
 * A StyledPlayerView subclass that adds no behaviour; the two constructors cover creation in code
 * and inflation from layout XML.
 */
package com.fenlanex.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** The app's ExoPlayer view. */
public class EasyPlexPlayerView extends com.google.android.exoplayer2.ui.StyledPlayerView {

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
