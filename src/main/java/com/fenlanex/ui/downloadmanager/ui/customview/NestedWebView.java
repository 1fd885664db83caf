package com.fenlanex.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/** Web view of the web-view screens. */
public class NestedWebView extends android.webkit.WebView {

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
