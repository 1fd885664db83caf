package app.vallevo.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle load callback of the series episode list's rewarded ad. */
public class VungleLoadListener2 implements LoadAdCallback {
    public final SeasonAdapter.EpisodeViewHolder holder;

    public VungleLoadListener2(SeasonAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoad(String placementId) {
        // The rewarded ad plays later, from the subscribe dialog.
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
