/*
 * Resumes the handler's flow for a stored stream item when a StartApp ad is displayed. The flow
 * continues as the ad is displayed, not when it is hidden. The other callbacks are empty, so
 * adNotDisplayed does not call continueAfterAd.
 */
package app.ads.callbacks;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import stream.StreamItem;

/**
 * StartApp display listener that continues once the ad is displayed.
 */
public class StartAppDisplayListener3 implements AdDisplayListener {
    public final Context context;
    public final InterstitialAds.InterstitialAdsHandler owner;
    public final StreamItem item;
    public final int position;

    public StartAppDisplayListener3(InterstitialAds.InterstitialAdsHandler owner, StreamItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // The item, position and context are passed on exactly as captured by the constructor.
        owner.continueAfterAd(item, position, context);

    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
