/*
 * IronSource rewarded-video listener for the latest-episodes list. When a reward is granted, it
 * opens the stored episodes at the stored index and asks IronSource to load the next rewarded
 * video. All other events are ignored.
 */
package app.ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class IronSourceEpisodeIndexListener implements RewardedVideoListener {
    public final LatestEpisodesAdapter.EpisodeAdListener holder;
    public final LatestEpisodes episodes;
    public final int index;

    public IronSourceEpisodeIndexListener(LatestEpisodesAdapter.EpisodeAdListener holder, LatestEpisodes episodes, int index) {
        this.holder = holder;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }


    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The reward event, not the close, triggers navigation, so a video closed early or failing
        // to show opens nothing.
        holder.openEpisode(episodes,index);
        // Requests the next video right away so one can be ready for a later episode. Availability
        // changes are not tracked here.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
