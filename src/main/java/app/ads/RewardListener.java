/*
 * Listens to rewarded-video ad events and acts only when a reward is granted. On a reward it opens
 * the stored media through the callback method that matches type. All other events are accepted
 * and ignored.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.local.entity.Media;

import app.ui.listeners.BufferUtils;

public class RewardListener implements RewardedVideoListener {
    public final Media media;
    public final FeaturedAdapter.AdsListener callback;
    /**
     * Must be "movie", "serie", "anime" or "streaming" for a reward to open anything.
     */
    public final String type;

    public RewardListener(FeaturedAdapter.AdsListener callback,String type, Media media) {
        this.callback = callback;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() { }

    @Override
    public void onRewardedVideoAdClosed() { }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) { }

    @Override
    public void onRewardedVideoAdStarted() { }

    @Override
    public void onRewardedVideoAdEnded() { }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {

        // An unknown type throws IllegalStateException carrying the value, and a null type throws
        // NullPointerException from the string switch itself.
        switch (type){
            case "movie":
                callback.openMovie(media);
                break;
            case "serie":
                callback.openSerie(media);
                break;
            case "anime":
                callback.openAnime(media);
                break;
            case "streaming":
                callback.openStreaming(media);
                break;
            default:
                throw new IllegalStateException(BufferUtils.newBuilderWith("Unexpected value: ").append(type).toString());
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) { }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) { }
}
