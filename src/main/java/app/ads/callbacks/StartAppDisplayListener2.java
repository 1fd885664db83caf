/*
 * Opens the media adapter's quality dialog for one item once a StartApp ad is displayed; hiding,
 * clicks and a failure to display are ignored.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayListener2 implements AdDisplayListener {
    public final InterstitialMediaAdapter adapter;
    public final Media media;

    public StartAppDisplayListener2(
            InterstitialMediaAdapter adapter,
            Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // The dialog opens on the display event, not on adHidden.
        InterstitialMediaAdapter.showQualityDialog(adapter, media);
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
