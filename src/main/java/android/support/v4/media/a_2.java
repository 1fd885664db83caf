package android.support.v4.media;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * Not a support-library class: an app snippet that the shrinker outlined into this package, the
 * copy step that follows androidx.appcompat.widget.c_2.b.
 */
public final class a_2 {
    /** Copies the dialog window's current attributes into params. */
    public static void e(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
