/*
 * An AppCompat image button that adds no behaviour; the two constructors cover creation in code
 * and inflation from layout XML.
 */
package com.fenlanex.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

/** Speed/subtitle button of the player controls. */
public class SubstitleImageButton extends androidx.appcompat.widget.AppCompatImageButton {

    public SubstitleImageButton(Context context) {
        super(context);
    }

    public SubstitleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
