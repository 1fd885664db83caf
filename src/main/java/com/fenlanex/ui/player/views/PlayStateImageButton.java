/*
 * An AppCompat image button that adds no behaviour; the two constructors cover creation in code
 * and inflation from layout XML.
 */
package com.fenlanex.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** Play/pause button of the player controls. */
public class PlayStateImageButton extends androidx.appcompat.widget.AppCompatImageButton {

    public PlayStateImageButton(Context context) {
        super(context);
    }

    public PlayStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
