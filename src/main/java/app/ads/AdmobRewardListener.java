/*
 * Passes an AdMob rewarded-ad reward for one episode row on to its
 * EpisodeListAdapter.EpisodeOptionsHandler, choosing the series or single-episode path from the
 * stored type string.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.Objects;

public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final EpisodeListAdapter.EpisodeOptionsHandler holder;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public AdmobRewardListener(EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler, String type, LatestEpisodes latestEpisodes, int position) {
        this.holder = episodeOptionsHandler;
        this.type = type;
        this.episode = latestEpisodes;
        this.position = position;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler = this.holder;
        String mediaType = this.type;
        LatestEpisodes latestEpisodes = this.episode;
        int episodePosition = this.position;
        Objects.requireNonNull(episodeOptionsHandler);
        // The match is exact and case-sensitive: only "serie" takes the series path with the row
        // position, and any other value, such as "Serie" or "anime", calls onEpisodeRewarded with
        // the episode alone.
        if (mediaType.equals("serie")) {
            episodeOptionsHandler.onSeriesRewarded(latestEpisodes, episodePosition);
        } else {
            episodeOptionsHandler.onEpisodeRewarded(latestEpisodes);
        }
    }
}
