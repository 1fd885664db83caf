/*
 * Decides what follows once a tapped tile's title details arrive from InterstitialAdAdapter. If
 * the first episode has no streams, the empty-streams dialog appears. Otherwise the premium flag,
 * the watch-ads-to-unlock setting and EpisodeHelpers.getCount on the ad config choose the quality
 * dialog, a watch-to-unlock dialog or the restricted dialog. Errors become a toast, and
 * subscription and completion are ignored.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.chooser.ActionClickListener;
import app.favorites.MediaActionListener;
import app.ui.listeners.UiHelpers;
import app.ui.listeners.EpisodeHelpers;
import app.ui.listeners.MiscUtils;
import app.util.DialogUtils;
import stream.StreamItem;
import data.seasons.Season;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MediaSubscriber implements Observer {
    public final InterstitialAdAdapter.InterstitialViewHolder adapterHolder;

    public MediaSubscriber(InterstitialAdAdapter.InterstitialViewHolder holder) {
        this.adapterHolder = holder;
    }

    @Override public void onSubscribe(@NotNull Disposable token) {}

    /**
     * The branches are tried in order and the first match wins. Premium 1 with count 1 consumes
     * from watchAdsHelper and opens the quality dialog. Premium 0, unlock 1, count 0 shows
     * watch-to-unlock. Premium 0, unlock 0 opens the quality dialog. Premium 1 with count 0 ends
     * at the restricted dialog.
     */
    @Override public void onNext(@NotNull Object value) {
        Media media = (Media) value;
        // Only the first episode of the first season is checked. Media with no seasons or episodes
        // throws here.
        if (((StreamItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            DialogUtils.showEmptyStreamsDialog(adapterHolder.adapter.context);
        } else if (media.getPremium() == 1 && EpisodeHelpers.getCount(adapterHolder.adapter.adConfigProvider) == 1) {
            adapterHolder.adapter.watchAdsHelper.consume();
            adapterHolder.adapter.showQualityDialog(media);
        } else if (adapterHolder.adapter.playerConfig.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && EpisodeHelpers.getCount(adapterHolder.adapter.adConfigProvider) == 0) {
            showDialog(media);
        } else if (adapterHolder.adapter.playerConfig.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            adapterHolder.adapter.showQualityDialog(media);
        } else if (EpisodeHelpers.getCount(adapterHolder.adapter.adConfigProvider) == 1 && media.getPremium() == 0) {
            adapterHolder.adapter.showQualityDialog(media);
        } else {
            DialogUtils.showRestrictedDialog(adapterHolder.adapter.context);
        }
    }

    /**
     * Builds the watch-to-unlock dialog. The watch button passes the media and the dialog to
     * MediaActionListener with selector 2. The go-pro text goes to ActionClickListener with
     * selector 11. showDialogWithClick gets the close button and the layout params.
     */
    private void showDialog(Media media) {
        Objects.requireNonNull(adapterHolder);
        Dialog watchToUnlock = new Dialog(adapterHolder.adapter.context);
        WindowManager.LayoutParams windowManager = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(watchToUnlock, 1, R.layout.watch_to_unlock, false));
        android.support.v4.media.a_2.e(watchToUnlock, windowManager);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog wraps its content in both
        // directions.
        windowManager.width = -2;
        windowManager.height = -2;

        watchToUnlock.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new MediaActionListener(adapterHolder, media, watchToUnlock, 2));
        watchToUnlock.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(adapterHolder, watchToUnlock, 11));
        UiHelpers.showDialogWithClick(watchToUnlock, 7, watchToUnlock.findViewById(R.id.bt_close), windowManager);
    }

    /**
     * Errors are reported to the user with a short toast.
     */
    @Override public void onError(@NotNull Throwable e) {
        // Falls back to toString when the message is null, so an exception without a message still
        // shows its class name.
        Toast.makeText(adapterHolder.adapter.context, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
    }
    @Override public void onComplete() {}
}
