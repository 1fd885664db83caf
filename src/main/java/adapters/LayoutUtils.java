package adapters;

import android.content.res.Resources;
import android.view.ViewGroup;

/** Size helpers the binding classes call directly. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Leaves room under the last row of a list, for example below a floating button. */
    public static void setBottomSpacing(ViewGroup view, float spacingPx) {
        view.setClipToPadding(false);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(spacingPx));
    }
}
