package cast;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import dagger.android.AndroidInjection;

/** What a details screen does around Google Cast and its own setup. */
public final class CastHelper {

    private CastHelper() {
    }

    /** Injects the screen's dependencies; called before super.onCreate, like the other screens. */
    public static void prepareActivity(Activity activity) {
        AndroidInjection.inject(activity);
    }

    /** Whether the Cast framework can be reached: false when its shared context can't be had. */
    public static boolean isCastAvailable(Context context) {
        try {
            CastContext.getSharedInstance(context);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
