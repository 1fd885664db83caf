/*
 * Plays the chosen episode on the episode screen when IronSource grants the reward for a rewarded
 * video. The screen and episode are fixed when the listener is built; onRewardedVideoAdRewarded is
 * the one callback with a body, so opening, closing, availability changes and show failures leave
 * playback untouched.
 */
package episodeads;

import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** IronSource rewarded video on the episode screen: once rewarded the episode plays. */
public class IronSourceEpisodeListener implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public IronSourceEpisodeListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement carrying the reward is not read; any reward plays the stored episode.
        activity.playEpisode(episode);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
