/*
 * AdMob reward callback for the details screen. Once the user earns the reward, it opens the
 * quality dialog when alternate is true, otherwise the downloads dialog. The reward item's type
 * and amount are not read.
 */
package ads.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final MovieDetailsActivity activity;
    public final boolean alternate;
    public final Media media;

    public RewardEarnedListener(MovieDetailsActivity activity, boolean alternate, Media media) {
        this.activity = activity;
        this.alternate = alternate;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (alternate) activity.showQualityDialog(media);
        else activity.showDownloadsDialog(media);
    }
}
