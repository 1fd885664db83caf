package app.vallevo.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

/** AdMob rewarded ad of the series episode list: once dismissed, the next one is loaded. */
public class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final SeasonAdapter.EpisodeViewHolder host;

    public AdmobFullScreenCallback(SeasonAdapter.EpisodeViewHolder host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is used up; the next one loads.
        host.adapter.rewardedAd = null;
        host.adapter.loadRewardedAd();
    }
}
