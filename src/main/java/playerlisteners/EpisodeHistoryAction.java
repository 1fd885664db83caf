package playerlisteners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.functions.Action;

/** Stores the player's history entry (run on the IO scheduler). Kind 0: an anime episode, 1: a series episode. */
public class EpisodeHistoryAction implements Action {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public EpisodeHistoryAction(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.repository.historyDao.insertHistory(player.history);
    }
}
