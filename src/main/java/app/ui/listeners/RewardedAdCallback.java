/*
 * Keeps the activity's rewardedAd field in line with the latest load result: a loaded ad is
 * stored, and a failed load sets the field to null. Code that reads the field can therefore test
 * for null before showing an ad. The load error itself is not read.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

/**
 * Stores the loaded rewarded ad on the activity, or clears it when loading fails.
 */
public class RewardedAdCallback extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdCallback(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AnimeDetailsActivity p = this.activity;
        p.rewardedAd = null;
        Objects.requireNonNull(p);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        AnimeDetailsActivity p = this.activity;
        Objects.requireNonNull(p);
        p.rewardedAd = ad;
    }
}
