package android.support.v4.media;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Not a support-library class: an app snippet that the shrinker outlined into this package
 * (app/ui/listeners/DialogClickDispatcher spells the same line out).
 */
public final class c_2 {
    /** The cast session in progress, or null when none is connected. */
    public static CastSession a(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }
}
