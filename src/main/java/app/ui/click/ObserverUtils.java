/*
 * Static helpers that build a one-entry Bundle, join strings, show a dialog with a dismiss click
 * and check a user id.
 */
package app.ui.click;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.ui.listeners.DismissClickListener2;
import settings.ActivityContext;

public final class ObserverUtils {

    public static Bundle makeBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendLong(String str0, long val) {
        // String concatenation renders the long in decimal, so ("id", 42) gives "id42".
        return str0 + val;
    }

    public static String concat3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static void showDialogWithClick(Dialog dialog, int id, View view, WindowManager.LayoutParams params) {
        view.setOnClickListener(new DismissClickListener2(dialog, id));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    public static boolean hasSameKey(ActivityContext activityContext, String storedId) {
        // Throws if the session's user id is null; a null storedId just yields false.
        return activityContext.session().getUserId().equals(storedId);
    }
}
