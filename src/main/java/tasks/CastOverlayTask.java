package tasks;

import com.fenlanex.R;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import app.net.CallbackAdapter;

/**
 * The app's Runnable dispatcher (target, kind). Kind 8: on the live stream screen, shows the
 * one-time overlay that points at the cast button; dismissing it clears the screen's reference.
 */
public final class CastOverlayTask implements Runnable {
    public final int kind;
    public final Object target;

    public CastOverlayTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        StreamingetailsActivity activity = (StreamingetailsActivity) target;
        activity.castOverlay = new IntroductoryOverlay.Builder(activity, activity.mediaRouteItem)
                .setTitleText(activity.getString(R.string.shell_cast_intro))
                .setOnOverlayDismissedListener(new CallbackAdapter(activity, kind))
                .build();
        activity.castOverlay.show();
    }
}
