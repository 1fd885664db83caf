package startup;

import android.content.Intent;

import com.fenlanex.ui.base.BaseActivity;
import com.fenlanex.ui.splash.SplashActivity;

/** Kind 7: after the splash delay, opens the main screen and closes the splash. */
public final class DelayedStart implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedStart(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SplashActivity splash = (SplashActivity) target;
        splash.startActivity(new Intent(splash, BaseActivity.class));
        splash.finish();
    }
}
