/*
 * Vungle load callback that takes a view holder but keeps no reference to it. It ignores both a
 * finished load and a load error.
 */
package app.ads.callbacks;

import app.ads.callbacks.InterstitialAdAdapter.InterstitialViewHolder;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback4 implements LoadAdCallback {

    public VungleLoadCallback4(InterstitialViewHolder owner)
    { }

    @Override public void onAdLoad(String id) {}
    @Override public void onError(String id, VungleException cause) {}
}
