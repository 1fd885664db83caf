package app.vallevo.listeners;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** AdMob reward of the series screen's resume row: once the reward is earned, the history entry plays. */
public final class AdmobHistoryRewardListener implements OnUserEarnedRewardListener {
    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public AdmobHistoryRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.playHistory(history, media);
    }
}
