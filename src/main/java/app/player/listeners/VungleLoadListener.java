package app.player.listeners;

import android.content.Context;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle load callback of the screens that load and play a placement back to back. */
public class VungleLoadListener implements LoadAdCallback {
    public final Context context;

    public VungleLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoad(String placementId) {
        // Playing follows straight after the load request, so a finished load needs nothing more.
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
