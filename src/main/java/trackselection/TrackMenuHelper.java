package trackselection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.google.android.exoplayer2.ExoPlayer;

/** The player's settings menu: its items act on the player of the screen. */
public class TrackMenuHelper {
    public ExoPlayer player;
    public EasyPlexPlayerActivity activity;
    /** The menu's entries, in the order the player adds them. */
    public final List<MenuItem> items = new ArrayList<>();

    @Inject
    public TrackMenuHelper() {
    }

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
