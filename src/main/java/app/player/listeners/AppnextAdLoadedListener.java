/*
 * Appnext ad-loaded callback used through two shared constants that differ only in kind. adLoaded
 * reads a static field chosen by kind and returns, ignoring the placement id and the creative
 * type. No state is changed on either path.
 */
package app.player.listeners;

import app.ads.callbacks.AdController;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    public static final AppnextAdLoadedListener PLAYER_LOADED = new AppnextAdLoadedListener(0);
    public static final AppnextAdLoadedListener FONT_LOADED = new AppnextAdLoadedListener(1);
    /**
     * A kind of 0 selects the player branch. Any other value, such as the 1 used by FONT_LOADED,
     * reaches the default branch.
     */
    public final int kind;

    public AppnextAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override // com.appnext.core.callbacks.OnAdLoaded
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        switch (this.kind) {
            case 0: {
                int state = EasyPlexMainPlayer.PLAYER_STATE;
                return;
            }
            default: {
                // The request-type value is read into a local and not used afterwards.
                int requestType = AdController.AdRequestHandler.REQUEST_TYPE;
                return;
            }
        }
    }
}
