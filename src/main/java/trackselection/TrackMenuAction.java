package trackselection;

import playback.PlaybackSpeedHelper;

/** The "speed" entry of the player's settings menu: offers the playback speeds. */
public class TrackMenuAction implements Runnable {
    public final TrackMenuHelper menuHelper;

    public TrackMenuAction(TrackMenuHelper menuHelper) {
        this.menuHelper = menuHelper;
    }

    @Override
    public void run() {
        new PlaybackSpeedHelper(menuHelper.player, menuHelper.activity).show();
    }
}
