/*
 * When a Vungle ad ends, opens the quality dialog for the stored media and starts loading the next
 * interstitial from the Vungle placement in the settings. The three-argument onAdEnd does this
 * work. The one-argument onAdEnd and every other event are empty.
 */
package app.ads.callbacks;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Vungle play callback
 */
public class VunglePlayCallback3 implements PlayAdCallback {
    public final Media media;
    public final InterstitialMediaAdapter.MediaViewHolder holder;

    public VunglePlayCallback3(InterstitialMediaAdapter.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        InterstitialMediaAdapter.showQualityDialog(holder.outer, media);
        // The placement id is read fresh from the settings. The result of this reload is not used,
        // because both handlers of the inline callback are empty.
        Vungle.loadAd(holder.outer.settings.getSettings().getVungleInterstitialId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {

            }

            @Override
            public void onError(String s, VungleException exception) {

            }
        });

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException exception) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdRewarded(String placementReferenceId) {

    }
}
