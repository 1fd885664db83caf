/*
 * Vungle load callback for the episode details screen; it does not keep the activity and ignores
 * both load and error.
 */
package app.vallevo.listeners;

import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleEpisodeAdCallback implements LoadAdCallback {

    public VungleEpisodeAdCallback(EpisodeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }
}
