/*
 * Handles a Vungle rewarded ad shown from MovieDetailsActivity: only the three-argument onAdEnd
 * acts, calling back into the activity with the stored Media, and every other callback is empty.
 * The watch flag fixed at construction decides which dialog follows.
 */
package com.fenlanex.ui.moviedetails;

import com.fenlanex.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle rewarded ad on the movie screen: when it ends the movie's qualities (or downloads) are offered. */
public class VungleRewardListener implements PlayAdCallback {
    public final MovieDetailsActivity activity;
    public final boolean watch;
    public final Media media;

    public VungleRewardListener(MovieDetailsActivity activity, boolean watch, Media media) {
        this.activity = activity;
        this.watch = watch;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * Runs whether or not the ad was completed or its call to action clicked, so an ad that is
     * closed early still opens the dialog.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
        // watch picks the qualities to play, else the downloads.
        if (watch) {
            activity.showQualityDialog(media);
        } else {
            activity.showDownloadsDialog(media);
        }
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
