/*
 * Observes a fetched media item and decides what tapping it leads to. An empty video list shows
 * the unavailable message. Otherwise the premium flag, the subscription state read from the
 * adapter's preferences and the watch-ads-to-unlock setting choose one outcome: the quality dialog
 * opens, the unlock dialog is offered, or the item is reported as premium-only. A stream error
 * shows the unavailable message.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.view.WindowManager;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.ui.listeners.AccountUtils;
import app.ui.listeners.UiHelpers;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.MiscUtils;
import app.ui.listeners.AdRewardClickListener;
import app.util.DialogUtils;

/**
 * Checks access to a media item and plays it, offers to unlock it with an ad, or reports it as premium.
 */
public class MediaAccessObserver2 implements Observer {
    public final InterstitialMediaAdapter.MediaViewHolder holder;

    public MediaAccessObserver2(InterstitialMediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object item) {
        // The branches are tested in order and the first match wins. For example, a premium item
        // with a subscription state other than 1 fails every test and reaches the premium-only
        // message.
        Media m = (Media) item;
        // getVideos() must not return null. Only emptiness is checked here.
        if (m.getVideos().isEmpty())
            DialogUtils.showUnavailable(holder.outer.context);
        else if (m.getPremium() == 1 && AccountUtils.subscriptionState(holder.outer.preferences) == 1) {
            // Case: a premium item with subscription state 1. The ad settings are refreshed before
            // the quality dialog opens.
            holder.outer.adSettings.refresh();
            InterstitialMediaAdapter.showQualityDialog(holder.outer, m);
        } else if (holder.outer.settings.getSettings().getWatchAdsToUnlock() == 1 && m.getPremium() != 1 && AccountUtils.subscriptionState(holder.outer.preferences) == 0) {
            Objects.requireNonNull(holder);
            Dialog d = new Dialog(holder.outer.context);
            WindowManager.LayoutParams layoutParams = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(d, 1, R.layout.watch_to_unlock, false));
            android.support.v4.media.a_2.e(d, layoutParams);
            layoutParams.width = -2;
            layoutParams.height = -2;
            d.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdRewardClickListener(holder, m, d));
            d.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(holder, d, 13));
            // The helper receives the dialog, the close button and the wrap-content layout params,
            // which are set to -2 just above.
            UiHelpers.showDialogWithClick(d, 5, d.findViewById(R.id.bt_close), layoutParams);
        } else if (holder.outer.settings.getSettings().getWatchAdsToUnlock() == 0 && m.getPremium() == 0)
            InterstitialMediaAdapter.showQualityDialog(holder.outer, m);
        else if (AccountUtils.subscriptionState(holder.outer.preferences) == 1 && m.getPremium() == 0)
            InterstitialMediaAdapter.showQualityDialog(holder.outer, m);
        else
            DialogUtils.showPremiumOnly(holder.outer.context);
    }

    @Override
    public void onError(Throwable throwable) {
        // Any error in the stream is shown as unavailable, the same message as for an empty video
        // list.
        DialogUtils.showUnavailable(holder.outer.context);
    }

    @Override
    public void onSubscribe(@NotNull Disposable subscription) {
    }

    @Override
    public void onComplete() {

    }

}
