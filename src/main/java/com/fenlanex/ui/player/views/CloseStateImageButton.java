/*
 * An AppCompat image button that adds no behaviour; the two constructors cover creation in code
 * and inflation from layout XML.
 */
package com.fenlanex.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** Close button of the small dialogs (bt_close). */
public class CloseStateImageButton extends androidx.appcompat.widget.AppCompatImageButton {

    public CloseStateImageButton(Context context) {
        super(context);
    }

    public CloseStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
