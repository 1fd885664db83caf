package trackselection;

import javax.inject.Inject;

import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;

/** The player's settings menu: its items act on the player of the screen. */
public class TrackMenuHelper {
    @Inject
    public TrackMenuHelper() {
    }

    public ExoPlayer player;
    public EasyPlexPlayerActivity activity;

    /** One entry of the menu: its title and what choosing it does. */
    public static class MenuItem {
        public final String title;
        public final Runnable action;

        public MenuItem(String title, Runnable action) {
            this.title = title;
            this.action = action;
        }
    }
}
