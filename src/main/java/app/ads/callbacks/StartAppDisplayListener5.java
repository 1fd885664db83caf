/*
 * StartApp display listener that continues the request handler's flow for the stored media as soon
 * as the ad is displayed, rather than when it is hidden.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * StartApp display listener
 */
public class StartAppDisplayListener5 implements AdDisplayListener {
    public final AdController.AdRequestHandler host;
    public final Media media;

    public StartAppDisplayListener5(AdController.AdRequestHandler host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void adDisplayed(Ad ad) {
        host.onAdFinished(media);
    }

    @Override public void adHidden(Ad ad) {}
    @Override public void adClicked(Ad ad) {}
    /**
     * If the ad is not displayed, onAdFinished is never called.
     */
    @Override public void adNotDisplayed(Ad ad) {}
}
