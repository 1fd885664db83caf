/*
 * AppLovin MAX rewarded-ad listener bound to one episode row. Only video completion does anything:
 * it reloads the host's applovinAd, then either shows the source-quality dialog or opens the
 * episode via SeasonAdapter.
 */
package app.vallevo.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import stream.StreamItem;

public class MaxRewardListener implements MaxRewardedAdListener {

    public final SeasonAdapter.EpisodeViewHolder owner;
    public final boolean thisHost;
    public final StreamItem streamItem;
    public final int position;


    public MaxRewardListener(SeasonAdapter.EpisodeViewHolder owner, boolean thisHost, StreamItem streamItem, int position) {
        this.owner = owner;
        this.thisHost = thisHost;
        this.streamItem = streamItem;
        this.position = position;
    }


    public void onAdLoaded(MaxAd ad) { }

    public void onAdLoadFailed(String adUnitId, MaxError error) { }

    public void onAdDisplayed(MaxAd ad) { }

    public void onAdClicked(MaxAd ad) { }

    public void onAdHidden(MaxAd ad) { }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) { }

    public void onRewardedVideoStarted(MaxAd ad) { }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // The reload is requested before the row acts on the stream item.
        owner.host.applovinAd.loadAd();
        // thisHost true shows the quality dialog for streamItem at position; false opens the
        // episode on owner.host.
        if (thisHost) {
            owner.showSourceQualityDialog(streamItem, position);
        } else {
            SeasonAdapter.openEpisode(owner.host, streamItem);
        }
    }

    /**
     * The reward itself is not read; completion alone triggers the action.
     */
    public void onUserRewarded(MaxAd ad, MaxReward reward) { }


}
