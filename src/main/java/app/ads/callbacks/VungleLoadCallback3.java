/*
 * Handles Vungle load results for an AdController.AdRequestHandler. Both a successful load and an
 * error return without any action.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback3 implements LoadAdCallback {

    public VungleLoadCallback3(AdController.AdRequestHandler listener) {
    }

    @Override
    public void onAdLoad(String id) {

    }

    @Override
    public void onError(String id, VungleException exception) {

    }

}
