/*
 * Adapts an ironSource rewarded-video listener so that only the reward event matters: when a
 * placement rewards the user, the episodes are passed to the host's onRewardGranted. Every other
 * callback, including show failures and closes, does nothing, so a failed or skipped ad grants
 * nothing.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.fenlanex.data.model.episode.LatestEpisodes;

public class EmptyIronSourceRewardListener implements RewardedVideoListener  {
    public final EpisodesAdapter.QualityResultListener host;
    public final LatestEpisodes episodes;

    public EmptyIronSourceRewardListener(final EpisodesAdapter.QualityResultListener host,
                                         final LatestEpisodes episodes) {

        this.host = host;
        this.episodes = episodes;
    }


    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdStarted() {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdEnded() {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Called on each reward event the SDK reports; the placement's reward name and amount are
        // not read, so every placement grants the same episodes.
        host.onRewardGranted(episodes);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        // callback not required
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        // callback not required
    }
}
