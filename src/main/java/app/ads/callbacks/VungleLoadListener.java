/*
 * Receives Vungle load results for a stream holder. The constructor keeps nothing, and both a
 * finished load and an error are ignored.
 */
package app.ads.callbacks;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadListener implements LoadAdCallback {

  public VungleLoadListener(InterstitialAds.InterstitialAdsHandler holder){

    }
    @Override
    public void onAdLoad(String id) {

    }

    @Override
    public void onError(String id, VungleException cause) {

    }
}
