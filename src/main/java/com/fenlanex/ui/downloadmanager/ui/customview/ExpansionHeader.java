package com.fenlanex.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Clickable header of a section that opens and closes (the add-download dialog's advanced
 * settings): its label and an arrow that points down while the section is closed and up while it
 * is open. The label is the android:text of the layout, "Advanced" when none is given.
 */
public class ExpansionHeader extends LinearLayout {

    public boolean expanded;
    public final TextView label;
    public final TextView arrow;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        label = new TextView(context);
        CharSequence text = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            text = a.getText(0);
            a.recycle();
        }
        label.setText(text != null ? text : "Advanced");
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrow = new TextView(context);
        arrow.setText("\u25BC");
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Turns the arrow up (expanded) or down, over 200 ms when animate is true. */
    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        float rotation = expanded ? 180f : 0f;
        if (animate) {
            arrow.animate().rotation(rotation).setDuration(200).start();
        } else {
            arrow.setRotation(rotation);
        }
    }
}
