/*
 * Opens the adapter's quality dialog for the stored media as soon as a StartApp ad is displayed,
 * not when it is hidden. Hidden, not-displayed and click events are ignored, so an ad that fails
 * to display never opens the dialog through this listener.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener implements AdDisplayListener {
    public final InterstitialAdAdapter adapter;
    public final Media media;

    public StartAppDisplayListener(InterstitialAdAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void adDisplayed(Ad ad) {
        adapter.showQualityDialog(media);
    }

    @Override
    public void adHidden(Ad ad) {}

    @Override
    public void adNotDisplayed(Ad ad) {}

    @Override
    public void adClicked(Ad ad) {}
}
