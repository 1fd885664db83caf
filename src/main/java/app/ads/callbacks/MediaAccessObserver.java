/*
 * Receives the full Media fetched for a playback request and chooses one outcome: report no
 * stream, play at once, ask for premium, or offer to unlock by watching an ad. The choice combines
 * the media's premium flag, the watch-ads-to-unlock setting and EpisodeHelpers.getCount on the
 * host's authManager. A fetch error hides the loading indicator and shows its message in a toast.
 */
package app.ads.callbacks;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.ui.listeners.DialogHelpers;
import app.ui.listeners.EpisodeHelpers;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.MiscUtils;
import app.util.DialogUtils;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public class MediaAccessObserver implements Observer {
    public final Media media;
    public final AdController.AdRequestHandler owner;

    public MediaAccessObserver(AdController.AdRequestHandler owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        // Only the first episode of the first season is checked. An empty video list stops here, a
        // null list falls through, and empty seasons or episodes throw.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showNoStreamAvailable(owner.host.context);
        } else if (media.getPremium() != 1 || EpisodeHelpers.getCount(owner.host.authManager) != 1) {
            // The unlock dialog needs watch-ads set to 1, the media given at construction (not the
            // fetched one) not premium, and a count of 0.
            if (owner.host.settingsManager.getSettings().getWatchAdsToUnlock() != 1 || this.media.getPremium() == 1 || EpisodeHelpers.getCount(owner.host.authManager) != 0) {
                // Example: premium 1, count 0, watch-ads 0 reaches the count check below and shows
                // the premium-required dialog.
                if (owner.host.settingsManager.getSettings().getWatchAdsToUnlock() != 0 || media.getPremium() != 0) {
                    if (EpisodeHelpers.getCount(owner.host.authManager) == 1 && media.getPremium() == 0) {
                        owner.play(media);
                    } else {
                        DialogUtils.showPremiumRequired(owner.host.context);
                    }
                } else {
                    owner.play(media);
                }
            } else {
                // Offer to unlock the media by watching an ad
                AdController.AdRequestHandler handler = owner;
                Dialog dialog = new Dialog(handler.host.context);
                WindowManager.LayoutParams params = androidx.appcompat.widget.c_2.b(0,
                        MiscUtils.createDialogWindow(dialog, 1, R.layout.watch_to_unlock, false));
                android.support.v4.media.a_2.e(dialog, params);
                // -2 is WRAP_CONTENT, so the dialog sizes to its content.
                params.width = -2;
                params.height = -2;
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdActionClickListener(handler, media, dialog, 0));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MenuActionClickListener(handler, dialog, 11));
                DialogHelpers.showDialogWithClick(dialog, 7, dialog.findViewById(R.id.bt_close), params);
            }
        } else {
            // Only this branch hides the loader before playing.
            owner.host.loadingIndicator.hide();
            owner.play(media);
        }
    }

    @Override
    public void onSubscribe(@NotNull Disposable m) {

    }

    @Override
    public void onError(@NotNull Throwable t) {
        owner.host.loadingIndicator.hide();
        Toast.makeText(owner.host.context, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
