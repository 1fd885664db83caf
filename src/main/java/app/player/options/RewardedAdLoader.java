/*
 * Load callback that keeps the host's rewarded-ad slot current: a loaded ad is stored on the host,
 * and a failed load sets the slot to null.
 */
package app.player.options;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public class RewardedAdLoader extends RewardedAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError LoadAdError) {
        holder.host.rewardedAd = null;
        Objects.requireNonNull(holder.host);
    }

    @Override
    public void onAdLoaded(Object o) {
        // The loaded object is cast to RewardedAd before being stored.
        RewardedAd rewardedAdLoaded = (RewardedAd) o;
        Objects.requireNonNull(holder.host);
        // Replaces any ad already held by the host.
        holder.host.rewardedAd = rewardedAdLoaded;
    }

    public RewardedAdLoader(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    public final HistoryAdapter.HistoryViewHolder holder;
}
