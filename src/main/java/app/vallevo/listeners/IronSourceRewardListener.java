/*
 * ironSource rewarded-video listener bound to one episode row. When the reward is granted it
 * either opens the source-quality dialog for the stream item or opens the episode through
 * SeasonAdapter, then requests another rewarded video; every other callback is empty.
 */
package app.vallevo.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import stream.StreamItem;

public class IronSourceRewardListener implements RewardedVideoListener {

    public final SeasonAdapter.EpisodeViewHolder owner;
    public final boolean isHost;
    public final StreamItem streamItem;
    public final int position;


    public IronSourceRewardListener(SeasonAdapter.EpisodeViewHolder owner, boolean isHost, StreamItem streamItem, int position) {
        this.owner = owner;
        this.isHost = isHost;
        this.streamItem = streamItem;
        this.position = position;
    }


    public void onRewardedVideoAvailabilityChanged(boolean b) { }

    public void onRewardedVideoAdStarted() { }

    public void onRewardedVideoAdEnded() { }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // isHost picks the branch; position is passed only to the quality dialog.
        if (isHost) {
            owner.showSourceQualityDialog(streamItem, position);
        } else {
            SeasonAdapter.openEpisode(owner.host, streamItem);
        }
        // Runs after either branch, so another rewarded video is requested each time a reward is
        // granted.
        IronSource.loadRewardedVideo();
    }

    public void onRewardedVideoAdShowFailed(IronSourceError error) { }

    public void onRewardedVideoAdOpened() { }

    public void onRewardedVideoAdClosed() { }

    public void onRewardedVideoAdClicked(Placement placement) { }


}
