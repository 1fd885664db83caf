/*
 * Vungle ad-load callback whose two handlers are empty. Neither a loaded placement nor a load
 * error shows anything or starts playback from here.
 */
package app.player.listeners;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class PlayerVungleLoadCallback implements LoadAdCallback {
    public PlayerVungleLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }
}
