/*
 * Appnext ad-error callback used through two constants, PLAYER_ERROR and FONT_ERROR. adError
 * ignores the error text, reads one static field picked by kind and returns, so an error does not
 * stop or start anything.
 */
package app.player.listeners;

import app.vallevo.listeners.SeasonAdapter;
import com.appnext.core.callbacks.OnAdError;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

public final class AppnextErrorListener implements OnAdError {
    public static final AppnextErrorListener PLAYER_ERROR = new AppnextErrorListener(0);
    public static final AppnextErrorListener FONT_ERROR = new AppnextErrorListener(1);
    /**
     * A kind of 0 selects the player branch; 1 and any other value take the default branch.
     */
    public final int kind;

    public AppnextErrorListener(int kind) {
        this.kind = kind;
    }

    @Override // com.appnext.core.callbacks.OnAdError
    public final void adError(String error) {
        switch (this.kind) {
            case 0: {
                int state = EasyPlexMainPlayer.PLAYER_STATE;
                return;
            }
            default: {
                // The default branch only reads the row type into a local.
                int rowType = SeasonAdapter.EpisodeViewHolder.ROW_TYPE;
                return;
            }
        }
    }
}
