/*
 * Passes each settings value it observes to the splash screen's connection helper. The target is
 * always cast to SplashActivity, and the kind is not read.
 */
package browse;

import androidx.lifecycle.Observer;

import com.fenlanex.ui.splash.SplashActivity;

import pages.PageResult;

/** Kind 7: the splash screen's settings answer, stored in its settings manager. */
public final class BrowseObserver implements Observer {

    public final Object target;
    public final int kind;

    public BrowseObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        SplashActivity splash = (SplashActivity) target;
        splash.connectionHelper.setSettings((PageResult) value);
    }
}
