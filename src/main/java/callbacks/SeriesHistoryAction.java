package callbacks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import playerlisteners.EpisodeHistoryAction;

/** Stores the player's history entry of a series episode (kind 8). */
public class SeriesHistoryAction extends EpisodeHistoryAction {
    public SeriesHistoryAction(EasyPlexMainPlayer player, int kind) {
        super(player, kind);
    }
}
