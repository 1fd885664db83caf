/*
 * Vungle play callback for one media item. When an ad ends, it opens the adapter's quality dialog
 * for that media and then starts loading the next ad for the placement id in the adapter's player
 * settings. Only the three-argument onAdEnd does anything; the single-argument onAdEnd and the
 * other callbacks are empty.
 */
package app.ads.callbacks;

import app.ads.callbacks.InterstitialAdAdapter.InterstitialViewHolder;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdCallback implements PlayAdCallback {

    public final InterstitialViewHolder owner;
    public final Media media;

    public VungleAdCallback(
            InterstitialViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

        // Both completed and skipped ads reach this, since neither completed nor isCTAClicked is
        // checked.
        owner.adapter.showQualityDialog(media);

        // Requests a fresh ad for the same placement; its inline load callback ignores both
        // success and error.
        Vungle.loadAd(
                owner.adapter.playerConfig
                        .getSettings()
                        .getVunglePlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) { }

            @Override
            public void onError(String id, VungleException cause) { }
        });
    }

    @Override public void onAdStart(String id) {}
    @Override public void onAdEnd(String id) {}
    @Override public void onAdRewarded(String id) {}
    @Override public void onAdClick(String id) {}
    @Override public void onAdViewed(String id) {}
    @Override public void onAdLeftApplication(String id) {}
    @Override public void creativeId(String id) {}
    @Override public void onError(String id, VungleException cause) {}
}
