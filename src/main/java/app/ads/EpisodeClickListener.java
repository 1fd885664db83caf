/*
 * Decides what tapping a latest-episode item does. It checks the stream link, the premium flag,
 * the watch-ads-to-unlock setting and the count from EpisodeHelpers.getCount. From these it plays
 * the episode, shows the no-stream or premium dialog, or loads a rewarded ad, and all of that work
 * is handed back to the captured handler and its adapter. Anime items and other types run the same
 * checks and differ only in the play method and the type string.
 */
package app.ads;

import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import app.ui.listeners.EpisodeHelpers;
import app.util.DialogUtils;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeListAdapter.EpisodeOptionsHandler handler;
    public final LatestEpisodes episode;
    public final int position;

    public EpisodeClickListener(EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler, LatestEpisodes latestEpisodes, int i) {
        this.handler = episodeOptionsHandler;
        this.episode = latestEpisodes;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler = this.handler;
        LatestEpisodes latestEpisodes = this.episode;
        int i = this.position;
        // An empty link stops here before any premium check; the link must be non-null for isEmpty
        // to run.
        if (latestEpisodes.getLink().isEmpty()) {
            DialogUtils.showNoStreamDialog(episodeOptionsHandler.adapter.context);
        } else if (latestEpisodes.getType().equals("anime")) {
            // A premium item with count 1 runs the adapter's premium handler first and then plays
            // the episode.
            if (latestEpisodes.getPremium() == 1 && EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) == 1) {
                episodeOptionsHandler.adapter.premiumHandler.handle();
                episodeOptionsHandler.playAnimeEpisode(latestEpisodes);
            } else if (episodeOptionsHandler.adapter.settingsManager.getSettings().getWatchAdsToUnlock() != 1 || latestEpisodes.getPremium() == 1 || EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) != 0) {
                // Free items play when the setting is 0 or the count is 1; otherwise, for example
                // setting 2, premium 0 and count 0, the premium dialog shows.
                if (episodeOptionsHandler.adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latestEpisodes.getPremium() == 0) {
                    episodeOptionsHandler.playAnimeEpisode(latestEpisodes);
                } else if (EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) == 1 && latestEpisodes.getPremium() == 0) {
                    episodeOptionsHandler.playAnimeEpisode(latestEpisodes);
                } else {
                    DialogUtils.showPremiumDialog(episodeOptionsHandler.adapter.context);
                }
            } else {
                episodeOptionsHandler.loadRewardedAd(latestEpisodes, i, "anime");
            }
        } else if (latestEpisodes.getPremium() == 1 && EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) == 1) {
            episodeOptionsHandler.adapter.premiumHandler.handle();
            episodeOptionsHandler.playSerieEpisode(latestEpisodes, i);
        } else if (episodeOptionsHandler.adapter.settingsManager.getSettings().getWatchAdsToUnlock() != 1 || latestEpisodes.getPremium() == 1 || EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) != 0) {
            if (episodeOptionsHandler.adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latestEpisodes.getPremium() == 0) {
                episodeOptionsHandler.playSerieEpisode(latestEpisodes, i);
            } else if (EpisodeHelpers.getCount(episodeOptionsHandler.adapter.authManager) == 1 && latestEpisodes.getPremium() == 0) {
                episodeOptionsHandler.playSerieEpisode(latestEpisodes, i);
            } else {
                DialogUtils.showPremiumDialog(episodeOptionsHandler.adapter.context);
            }
        } else {
            episodeOptionsHandler.loadRewardedAd(latestEpisodes, i, "serie");
        }
    }
}
