/*
 * Appnext ad-opened callback used through two constants, PLAYER_OPENED and FONT_OPENED. adOpened
 * reads one static field picked by kind and then returns without changing any state.
 */
package app.player.listeners;

import app.ads.callbacks.AdController;
import com.appnext.core.callbacks.OnAdOpened;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdOpenedListener implements OnAdOpened {
    public static final AppnextAdOpenedListener PLAYER_OPENED = new AppnextAdOpenedListener(0);
    public static final AppnextAdOpenedListener FONT_OPENED = new AppnextAdOpenedListener(1);
    /**
     * A kind of 0 takes the player branch; every other value goes to the default branch.
     */
    public final int kind;

    public AppnextAdOpenedListener(int kind) {
        this.kind = kind;
    }

    @Override // com.appnext.core.callbacks.OnAdOpened
    public final void adOpened() {
        switch (this.kind) {
            case 0: {
                int state = EasyPlexMainPlayer.PLAYER_STATE;
                return;
            }
            default: {
                // The default branch only reads the request type into a local.
                int requestType = AdController.AdRequestHandler.REQUEST_TYPE;
                return;
            }
        }
    }
}
