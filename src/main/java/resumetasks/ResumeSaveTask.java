package resumetasks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.functions.Action;

/** Stores the player's resume record of an episode in the local database (kind 10, run on the IO scheduler). */
public class ResumeSaveTask implements Action {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public ResumeSaveTask(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.repository.resumeStore.save(player.resume);
    }
}
