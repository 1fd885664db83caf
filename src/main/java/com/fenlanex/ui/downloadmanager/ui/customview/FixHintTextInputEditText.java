package com.fenlanex.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/** Text field of the text-input forms. */
public class FixHintTextInputEditText extends com.google.android.material.textfield.TextInputEditText {

    public FixHintTextInputEditText(Context context) {
        super(context);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
