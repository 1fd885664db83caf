/*
 * Vungle play callback that acts only on the three-argument onAdEnd. There it plays the episode at
 * index through AdHolder when reloadOnEnd is set, or opens it through Analytics.openEpisode, and
 * then loads the next ad for the placement id held in settings. Every other callback is empty,
 * including the one-argument onAdEnd and onAdRewarded. The completed flag is never read, so the
 * episode opens whether or not the ad was watched to the end.
 */
package app.ui.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Rewarded video play listener (Vungle); reloads the ad when playback ends.
 */
public class VunglePlayListener implements PlayAdCallback {

    public final Analytics.AdHolder outer;
    /**
     * Chooses between play-at-index and open-episode; the ad reloads at the end either way.
     */
    public final boolean reloadOnEnd;
    public final episodes.EpisodeItem source;
    public final int index;

    public VunglePlayListener(Analytics.AdHolder outer, boolean reloadOnEnd, episodes.EpisodeItem source, int index) {
        this.outer = outer;
        this.reloadOnEnd = reloadOnEnd;
        this.source = source;
        this.index = index;
    }

    @Override
    public void onAdStart(String placementId) {}

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
        if (reloadOnEnd) {
            outer.playEpisode(source, index);
        } else {
            Analytics.openEpisode(outer.analytics, source);
        }
        // Reads the placement id from settings when the ad ends, and passes a load callback that
        // ignores both success and errors.
        Vungle.loadAd(outer.analytics.settingsManager.getSettings().getVunglePlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementReferenceId) {}

            @Override
            public void onError(String placementReferenceId, VungleException exception) {}
        });
    }

    @Override
    public void creativeId(String creativeId) {}

    @Override
    public void onAdEnd(String placementReferenceId) {}

    @Override
    public void onAdClick(String placementId) {}

    @Override
    public void onAdRewarded(String placementId) {}

    @Override
    public void onAdLeftApplication(String placementId) {}

    @Override
    public void onError(String placementId, VungleException exception) {}

    @Override
    public void onAdViewed(String placementId) {}
}
