package episodeads;

import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

/** AdMob rewarded ad of the episode screen: once dismissed it is dropped. */
public class AdmobFullScreenListener extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public AdmobFullScreenListener(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is used up.
        activity.rewardedAd = null;
    }
}
