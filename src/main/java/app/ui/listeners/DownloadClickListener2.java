/*
 * Handles a download click for one episode: it builds a Download record on the shared host, then
 * decides from links, content type, premium status and ad settings. The outcome is an immediate
 * download, a download gated behind a web view or rewarded ad, or a dialog instead.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;

import stream.StreamItem;
import app.util.DialogUtils;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final Analytics.AdHolder holder;
    public final StreamItem item;
    public final int position;

    public DownloadClickListener2(Analytics.AdHolder adHolder, StreamItem streamItem, int i) {
        this.holder = adHolder;
        this.item = streamItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Analytics.AdHolder adHolder = this.holder;
        StreamItem streamItem = this.item;
        int i = this.position;
        // Ads and the host are set up lazily, before the Download is built below.
        if (!adHolder.host.initialized) {
            adHolder.loadAds();
            adHolder.host.initialize();
        }
        // The record is stored on the host before any check, so it is replaced even when the
        // episode has no links; the episode id fills both of the first two fields.
        adHolder.host.download = new Download(String.valueOf(streamItem.getId()), String.valueOf(streamItem.getId()), streamItem.getImage(), StringUtils.buildTitle(new StringBuilder().append(adHolder.host.title).append(" : S0"), adHolder.host.season, "E", streamItem, " : "), streamItem.getOverview());
        if (streamItem.getLinks() == null || streamItem.getLinks().isEmpty()) {
            DialogUtils.showNoLinksDialog(adHolder.host.context);
        } else if (adHolder.host.type == 1 && EpisodeHelpers.premiumStatus(adHolder.host.source) == 1) {
            adHolder.host.adController.dismiss();
            adHolder.startDownload(streamItem, i);
        } else {
            // Ad-unlock applies only to non-premium users outside type 1; e.g. type 1 with premium
            // 0 falls through to the premium dialog.
            if (adHolder.host.config.getSettings().getAdsUnlock() == 1 && adHolder.host.type != 1 && EpisodeHelpers.premiumStatus(adHolder.host.source) == 0) {
                if (adHolder.host.config.getSettings().getWebviewAds() == 1) {
                    Dialog dialog = new Dialog(adHolder.host.context);
                    WindowManager.LayoutParams createDialogWindow = androidx.appcompat.widget.c_2.b(0, MiscUtils.createDialogWindow(dialog, 1, R.layout.episode_webview, false));
                    android.support.v4.media.a_2.e(dialog, createDialogWindow);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the window
                    // from the bottom.
                    createDialogWindow.gravity = 80;
                    createDialogWindow.width = -1;
                    createDialogWindow.height = -1;
                    // Ten second countdown ticking every second while the web view dialog is shown
                    adHolder.host.timer = new AdWebViewTimer(adHolder, 10000, 1000, dialog, streamItem, i);
                    adHolder.host.timer.start();
                    MiscHelpers2.showDialogWithParams(dialog, createDialogWindow);
                    return;
                }
                adHolder.showRewardedAd(streamItem, i, true);
                return;
            }
            if (adHolder.host.config.getSettings().getAdsUnlock() == 0 && adHolder.host.type == 0) {
                adHolder.startDownload(streamItem, i);
            } else if (EpisodeHelpers.premiumStatus(adHolder.host.source) == 1 && adHolder.host.type == 0) {
                adHolder.startDownload(streamItem, i);
            } else {
                DialogUtils.showPremiumDialog(adHolder.host.context);
            }
        }
    }
}
