/*
 * Bridges an AppLovin MAX rewarded ad to playback. When the ad shows, the owner's rewarded ad is
 * loaded again for next time. The media is played only when the rewarded video completes, through
 * the host method that matches adType.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.fenlanex.data.local.entity.Media;

import java.util.Objects;

public class RewardedAdListener implements MaxRewardedAdListener {

    public final FeaturedAdapter.AdsListener adsHost;
    /**
     * Must be movie, anime, serie or streaming. Any other value throws IllegalStateException when
     * the video completes, and null throws NullPointerException.
     */
    public final String adType;
    public final Media media;

    public RewardedAdListener(FeaturedAdapter.AdsListener adsHost, String adType, Media media) {
        this.adsHost = adsHost;
        this.adType = adType;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Starts loading the next ad as soon as this one is on screen.
        adsHost.owner.rewardedAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        switch (Objects.requireNonNull(adType)) {
            case "movie":
                adsHost.playMovie(media);

                break;
            case "anime":
                adsHost.playAnime(media);

                break;
            case "serie":
                adsHost.playSerie(media);

                break;
            case "streaming":
                adsHost.playStreaming(media);

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + adType);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
