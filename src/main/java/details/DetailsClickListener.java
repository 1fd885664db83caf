package details;

import android.view.View;

import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.vallevo.ValleVoActivity;

import app.ui.listeners.AdRewardClickListener;
import app.util.DialogUtils;

/**
 * The resume button of the series screen (kind 4): the last-watched episode plays when the user
 * may play it, as for the history list; a free episode behind ads-to-unlock first shows the
 * rewarded ad, and a premium one for a user without premium the premium dialog.
 */
public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final ValleVoActivity activity;
    public final Media media;
    public final History history;

    public DetailsClickListener(ValleVoActivity activity, Media media, History history, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        int userPremium = activity.context.get().getPremium();
        int adsToUnlock = activity.settingsManager.getSettings().getWatchAdsToUnlock();
        if (history.getPremium() == 1 && userPremium == 1) {
            activity.playHistory(history, media);
        } else if (adsToUnlock == 1 && history.getPremium() != 1 && userPremium == 0) {
            new AdRewardClickListener(activity, history, media, 2).onClick(view);
        } else if (history.getPremium() == 0 && (adsToUnlock == 0 || userPremium == 1)) {
            activity.playHistory(history, media);
        } else {
            DialogUtils.showPremiumDialog(activity);
        }
    }
}
