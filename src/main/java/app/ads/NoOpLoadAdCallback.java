/*
 * Vungle load callback that ignores both the load result and the error result; the listener given
 * to the constructor is not kept.
 */
package app.ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpLoadAdCallback implements LoadAdCallback {

    public NoOpLoadAdCallback(FeaturedAdapter.AdsListener adsListener) {
    }

    public void onAdLoad(String str) {
    }

    public void onError(String str, VungleException vungleException) {
    }
}
