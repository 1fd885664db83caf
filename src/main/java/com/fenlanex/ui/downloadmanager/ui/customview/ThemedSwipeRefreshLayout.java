package com.fenlanex.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/** Pull-to-refresh container of the download manager list. */
public class ThemedSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public ThemedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
