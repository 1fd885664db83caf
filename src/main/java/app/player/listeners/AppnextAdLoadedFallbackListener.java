/*
 * Appnext ad-loaded callback used through two shared constants that differ only in kind. adLoaded
 * reads one static field, chosen by kind, and returns. Neither branch uses the placement id or the
 * creative type, and neither branch changes any state.
 */
package app.player.listeners;

import app.vallevo.listeners.SeasonAdapter;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextAdLoadedFallbackListener implements OnAdLoaded {
    public static final AppnextAdLoadedFallbackListener PLAYER_LOADED_FALLBACK = new AppnextAdLoadedFallbackListener(0);
    public static final AppnextAdLoadedFallbackListener FONT_LOADED_FALLBACK = new AppnextAdLoadedFallbackListener(1);
    /**
     * A kind of 0 takes the player branch. Every other value, including the 1 used by
     * FONT_LOADED_FALLBACK, falls to the default branch.
     */
    public final int kind;

    public AppnextAdLoadedFallbackListener(int kind) {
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
                // The row-type value is read into a local and then discarded.
                int rowType = SeasonAdapter.EpisodeViewHolder.ROW_TYPE;
                return;
            }
        }
    }
}
