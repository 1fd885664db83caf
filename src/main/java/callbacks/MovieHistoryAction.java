package callbacks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import playerlisteners.EpisodeHistoryAction;

/** Stores the player's history entry of a movie (kind 9). */
public class MovieHistoryAction extends EpisodeHistoryAction {
    public MovieHistoryAction(EasyPlexMainPlayer player, int kind) {
        super(player, kind);
    }
}
