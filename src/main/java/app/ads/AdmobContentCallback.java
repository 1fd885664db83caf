package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/** The AdMob rewarded ad of the latest episodes: once dismissed it is used up. */
public class AdmobContentCallback extends FullScreenContentCallback {
    public final LatestEpisodesAdapter.EpisodeAdListener holder;

    public AdmobContentCallback(LatestEpisodesAdapter.EpisodeAdListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.owner.admobRewardedAd = null;
    }
}
