package com.fenlanex.util;

import android.content.Context;
import android.util.AttributeSet;

/** Poster image of a grid or list item; the layouts name it, callers use it as an ImageView. */
public class GridItemImageView extends androidx.appcompat.widget.AppCompatImageView {

    public GridItemImageView(Context context) {
        super(context);
    }

    public GridItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
