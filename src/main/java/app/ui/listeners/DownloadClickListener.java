/*
 * Handles the download button on an episode row. It checks that downloads are enabled and storage
 * permission is granted, and launches ads once. It then builds a Download record on the shared
 * Analytics host and starts the download, or asks for premium or an ads unlock, according to the
 * configured access type. The record is set on host.download before the access check, in every
 * branch that gets that far.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenlanex.R;
import com.fenlanex.data.local.entity.Download;
import com.fenlanex.ui.animes.AnimeDetailsActivity;

import stream.StreamItem;
import app.util.DialogUtils;
import androidx.core.app.ActivityCompat;

public final class DownloadClickListener implements View.OnClickListener {

    public final Analytics.AdHolder owner;
    public final StreamItem episode;
    public final int position;

    public DownloadClickListener(Analytics.AdHolder owner, StreamItem episode, int position) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Analytics.AdHolder holder = owner;
        StreamItem folderIntegrationsItem = episode;
        int i = position;
        // Any value other than 1 disables downloads.
        if (holder.host.settingsManager.getSettings().getEnableDownload() != 1) {
            Context context = holder.host.context;
            DialogUtils.showToast(context, context.getString(R.string.download_disabled));
        } else if (ContextCompat.checkSelfPermission(holder.host.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions((AnimeDetailsActivity) holder.host.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        } else {
            // adsLaunched stops ads from loading again on later clicks.
            if (!holder.host.adsLaunched) {
                holder.loadAds();
                holder.host.launchAds();
            }
            Analytics adapter = holder.host;
            // The title is the series name, " : S0", season number, "E", episode number, " : " and
            // episode name. For example, series Show, season 2, episode 5 named Pilot gives "Show
            // : S02E5 : Pilot". The episode id fills both id fields.
            adapter.download = new Download(String.valueOf(folderIntegrationsItem.getId()), String.valueOf(folderIntegrationsItem.getId()), folderIntegrationsItem.getStillPath(), StringUtils.buildTitle(new StringBuilder().append(holder.host.serieName).append(" : S0"), holder.host.seasonNumber, "E", folderIntegrationsItem, " : "), folderIntegrationsItem.getOverview());
            String access_type = holder.host.settingsManager.getSettings().getDownloadAccess();
            // Constant-first equals handles a null access type. Any unknown type, null included,
            // does nothing more after the record is built.
            if ("Free".equals(access_type)) {
                Analytics.startDownload(holder.host, folderIntegrationsItem);
            } else if ("PremuimOnly".equals(access_type)) {
                Analytics premiumCheck = holder.host;
                // Traced through both tests, the download starts when getCount is 1 and premium is
                // 0 or 1. Any other pair shows the premium dialog.
                if (premiumCheck.premium == 1 && EpisodeHelpers.getCount(premiumCheck.authManager) == 1) {
                    holder.host.premiumHelper.update();
                    Analytics.startDownload(holder.host, folderIntegrationsItem);
                } else {
                    Analytics freeCheck = holder.host;
                    if (freeCheck.premium != 0 || EpisodeHelpers.getCount(freeCheck.authManager) != 1) {
                        DialogUtils.showPremiumDialog(holder.host.context);
                    } else {
                        holder.host.premiumHelper.update();
                        Analytics.startDownload(holder.host, folderIntegrationsItem);
                    }
                }
            } else if ("WithAdsUnlock".equals(access_type)) {
                Analytics adsCheck = holder.host;
                // Same test as the premium branch, except the fallback offers an ads unlock for
                // this episode and position instead of the premium dialog.
                if (adsCheck.premium == 1 && EpisodeHelpers.getCount(adsCheck.authManager) == 1) {
                    holder.host.premiumHelper.update();
                    Analytics.startDownload(holder.host, folderIntegrationsItem);
                } else {
                    Analytics adsFreeCheck = holder.host;
                    if (adsFreeCheck.premium != 0 || EpisodeHelpers.getCount(adsFreeCheck.authManager) != 1) {
                        holder.showAdsUnlock(folderIntegrationsItem, i, false);
                    } else {
                        holder.host.premiumHelper.update();
                        Analytics.startDownload(holder.host, folderIntegrationsItem);
                    }
                }
            }
        }
    }
}
