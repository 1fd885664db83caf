package app.player.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/** The player's Appnext interstitial click: nothing to do, the close callback resumes playback. */
public final class AppnextAdClickedCallback implements OnAdClicked {
    public static final AppnextAdClickedCallback INSTANCE = new AppnextAdClickedCallback();

    @Override
    public void adClicked() {
    }
}
