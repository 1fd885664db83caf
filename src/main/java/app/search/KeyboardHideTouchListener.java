/*
 * Hides the soft keyboard on any touch of the view it is attached to, and returns true so the
 * touch is consumed.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

public final class KeyboardHideTouchListener implements View.OnTouchListener {

    public final SearchFragment fragment;

    public KeyboardHideTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.fragment.hideKeyboard();
        return true;
    }
}
