package androidx.appcompat.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Not an appcompat class: an app snippet that the shrinker outlined into this package. Every dialog
 * that its callers build follows it with android.support.v4.media.a_2.e, as the inline copies of
 * the same lines do.
 */
public final class c_2 {
    /** Paints the dialog window's background with color and returns fresh layout params. */
    public static WindowManager.LayoutParams b(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
