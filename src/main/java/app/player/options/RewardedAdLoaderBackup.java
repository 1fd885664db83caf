/*
 * Has the same behavior as RewardedAdLoader: a loaded ad is stored in the host's rewarded-ad slot,
 * and a failed load sets the slot to null.
 */
package app.player.options;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public class RewardedAdLoaderBackup extends RewardedAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError LoadAdError) {
        holder.host.rewardedAd = null;
        Objects.requireNonNull(holder.host);
    }

    @Override
    public void onAdLoaded(Object o) {
        RewardedAd rewardedAdLoaded = (RewardedAd) o;
        Objects.requireNonNull(holder.host);
        // This writes to the same host field as RewardedAdLoader, so whichever callback runs last
        // decides the stored ad.
        holder.host.rewardedAd = rewardedAdLoaded;
    }

    public RewardedAdLoaderBackup(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    public final HistoryAdapter.HistoryViewHolder holder;
}
