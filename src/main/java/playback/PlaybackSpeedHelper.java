/*
 * Offers the player's playback speeds in a dialog and passes the choice on to a click listener.
 * Labels and speeds share positions, so picking the item at index i stands for SPEEDS[i]; both
 * arrays are copied into new lists for the listener.
 */
package playback;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.listeners.DialogClickListener2;

/** The playback speed choice of the player; the chosen speed also shows on the controls. */
public class PlaybackSpeedHelper {
    /**
     * Kept in step with LABELS: index 3 is 1f and "1x", normal speed.
     */
    static final Float[] SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    static final String[] LABELS = {"0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x"};

    public final Player player;
    public final EasyPlexPlayerActivity host;

    public PlaybackSpeedHelper(Player player, EasyPlexPlayerActivity host) {
        this.player = player;
        this.host = host;
    }

    public void show() {
        new AlertDialog.Builder(host, R.style.MyAlertDialogTheme)
                .setTitle(host.getString(R.string.playback_setting_speed_title))
                .setItems(LABELS, new DialogClickListener2(this, new ArrayList<>(Arrays.asList(SPEEDS)),
                        new ArrayList<>(Arrays.asList(LABELS)), 2))
                .show();
    }
}
