/*
 * Stores the result of a rewarded-ad load in the rewardedAd field of the holder's outer object. A
 * loaded ad replaces the field, and a failed load sets it to null, so the field reflects the
 * latest load.
 */
package app.search;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public class AdLoadCallback extends RewardedAdLoadCallback {

    public final SearchAdapter.ItemViewHolder owner;

    public AdLoadCallback(SearchAdapter.ItemViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        owner.outer.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Objects.requireNonNull(owner.outer);
        owner.outer.rewardedAd = rewardedAd;
    }
}
