/*
 * Implements Vungle's LoadAdCallback with empty load and error handlers; the constructor's handler
 * argument is not kept.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback2 implements LoadAdCallback {
    public VungleLoadCallback2(AdController.AdRequestHandler unused) {
    }

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {
    }
}
