/*
 * Full-screen callback for the host's Google rewarded ad. When the ad is dismissed, it clears the
 * stored ad and starts loading a new one, whose result RewardedAdLoader writes back to the host. A
 * failure to show only clears the stored ad.
 */
package app.player.options;

import app.ui.listeners.AdsHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdFullScreenCallback extends FullScreenContentCallback {
    public RewardedAdFullScreenCallback(HistoryAdapter.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing first means the host holds no ad until the new load completes.
        holder.host.rewardedAd = null;
        AdRequest adReq = AdsHelper.createAdRequest();
        // The ad unit id comes from the host's settings, and RewardedAdLoader stores the loaded ad
        // on the host.
        RewardedAd.load(holder.host.context, holder.host.config.getSettings().getRewardedUnitId(), adReq, new RewardedAdLoader(holder));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Nothing is reloaded here, so the host stays without an ad after this path.
        holder.host.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public final HistoryAdapter.HistoryViewHolder holder;
}
