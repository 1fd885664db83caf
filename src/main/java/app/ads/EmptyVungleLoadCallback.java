/*
 * Vungle load callback whose constructor accepts a host but keeps nothing, so ad loads and load
 * errors are ignored.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class EmptyVungleLoadCallback implements LoadAdCallback {
    public EmptyVungleLoadCallback(final LatestEpisodesAdapter.EpisodeAdListener host) {
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
