/*
 * Shows short toasts with fixed English texts, one for premium-only content and one for items with
 * no stream; the class has no instances.
 */
package app.ads.util;

import android.content.Context;
import android.widget.Toast;

/** Toast forms of the notices that app.util.DialogUtils shows as alerts. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showPremiumRequired(Context context) {
        Toast.makeText(context, "This content is only available to premium members.", Toast.LENGTH_SHORT).show();
    }

    public static void showNoStreamAvailable(Context context) {
        Toast.makeText(context, "No stream is available for this item yet.", Toast.LENGTH_SHORT).show();
    }

    /**
     * This shares the no-stream text, so both calls show the same toast.
     */
    public static void showStreamUnavailable(Context context) {
        showNoStreamAvailable(context);
    }
}
