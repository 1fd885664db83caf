/*
 * Launches a stream item once its Vungle ad ends, using the holder, position and context captured
 * when the ad was played. Only the three-argument onAdEnd acts, and every other event, errors
 * included, is ignored.
 */
package app.ads.callbacks;

import android.content.Context;

import stream.StreamItem;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayCallback2 implements PlayAdCallback {
    public final InterstitialAds.InterstitialAdsHandler viewHolder;
    public final StreamItem item;
    public final int position;
    public final Context context;
    public VunglePlayCallback2(InterstitialAds.InterstitialAdsHandler viewHolder,
                               StreamItem item,
                               int position,
                               Context context) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
        this.context = context;
    }
    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAC) {
        // Launching does not depend on completed or isCTAC, so a skipped ad still starts the
        // stream.
        viewHolder.launchStream(item, position, context);
    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdViewed(String id) {

    }

    /**
     * This overload does nothing, so the launch comes only through the three-argument form.
     */
    @Override
    public void onAdEnd(String id) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void creativeId(String id) {

    }

    @Override
    public void onError(String id, VungleException cause) {

    }

}
