/*
 * Vungle load callback for a media row. The constructor and both load outcomes take no action, so
 * a load ends without any effect from this class.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle load callback
 */
public class VungleLoadCallback5 implements LoadAdCallback {


    public VungleLoadCallback5(InterstitialMediaAdapter.MediaViewHolder holder) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException exception) {

    }
}
