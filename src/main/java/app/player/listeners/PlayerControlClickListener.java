package app.player.listeners;

import android.view.View;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;

/**
 * Shared handler for three player controls. Mode 0 restarts playback, mode 2 closes the media
 * list, and every other mode value hides the player overlay.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final EasyPlexMainPlayer player;

    public PlayerControlClickListener(EasyPlexMainPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                // Restart playback from the beginning
                easyPlexMainPlayer.player.seekTo(0L);
                // hide() keeps the dialog instance alive, so the same restart dialog can be shown
                // again later.
                easyPlexMainPlayer.restartDialog.hide();
                return;
            case 2:
                // The close button of the media list shown over the player.
                player.setLinksClosed(true);
                return;
            default:
                // The main player is used through its EasyPlexPlayerActivity type here to reach
                // the view binding.
                EasyPlexPlayerActivity easyPlexPlayerActivity = player;
                easyPlexPlayerActivity.binding.playerOverlay.setVisibility(View.GONE);
                return;
        }
    }
}
