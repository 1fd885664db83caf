/*
 * Handles a tap on a server entry in a stream-choice dialog, with the action code set at
 * construction choosing the owner and data types and what follows. Action 0 sends the first
 * episode's selected link to VLC, with title, poster and a User-Agent header as extras. Actions 1,
 * 4 and the default pass the selected link to ViewUtils' external stream helpers, and action 2
 * asks the episode options handler to play. Action 3 first starts an ad from the network named in
 * settings, and that ad's listener receives the episode and the index. Each path except a failed
 * VLC start closes the dialog afterwards.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.EpisodeListAdapter;
import episodes.EpisodeItem;
import episodes.EpisodeSource;
import app.player.options.HistoryAdapter.HistoryViewHolder.HistoryRowHost;
import app.player.options.HistoryAdapter.HistoryViewHolder;
import app.home.model.HomeData;
import app.player.listeners.AdPlaybackListener;
import app.player.listeners.AppnextAdClickedCallback;
import app.player.listeners.AppnextAdClosedListener;
import app.player.listeners.AppnextErrorListener;
import app.player.listeners.AppnextAdLoadedListener;
import app.player.listeners.AppnextAdOpenedListener;
import app.player.listeners.ApplovinInterstitialListener;
import app.player.listeners.AppodealInterstitialListener;
import app.player.listeners.InterstitialLoadCallback;
import app.player.listeners.IronSourceInterstitialListener;
import app.player.listeners.UnityShowListener;
import app.player.listeners.VungleLoadListener;
import app.player.listeners.VunglePlayListener;
import settings.ActivityContext;
import app.model.MediaItem2;
import app.utils.ViewUtils;

public final class ServerActionClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 to 4 have cases, and any other value takes the history-row
     * branch.
     */
    public final int action;
    public final Object owner;
    public final Object data;
    public final int position;
    public final Dialog dialog;

    public ServerActionClickListener(Object owner, Object data, int position, Dialog dialog, int action)
    {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
                AnimeDetailsActivity.StreamHost animeStreamObserver = (AnimeDetailsActivity.StreamHost) owner;
                HomeData homeData = (HomeData) data;
                int pos = position;
                Dialog dialog = (Dialog) this.dialog;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((EpisodeSource) ((EpisodeItem) homeData.getEpisodes().get(0)).getVideos().get(pos)).getLink()), "video/*");
                // Naming the package targets VLC directly; if VLC is absent, startActivity throws
                // ActivityNotFoundException, which is handled below.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", ((EpisodeItem) homeData.getEpisodes().get(0)).getName());
                intent.putExtra("poster", ((EpisodeItem) homeData.getEpisodes().get(0)).getPoster());
                Bundle bundle = new Bundle();
                // The User-Agent from settings goes into a Bundle, which is attached under two
                // extra keys so either key the player reads finds the header.
                bundle.putString("User-Agent", animeStreamObserver.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeStreamObserver.outer.startActivity(intent);
                    // The dialog is hidden only after VLC has started; on failure it stays open
                    // while the store page is tried.
                    dialog.hide();
                } catch (ActivityNotFoundException notFound) {
                    // VLC is not installed: open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    // If no app handles market: links, the store page is not opened.
                    try {
                        animeStreamObserver.outer.startActivity(marketIntent);
                    } catch (ActivityNotFoundException noStore) {
                    }
                }
                return;
            case 1:
                Analytics.AdHolder dialogHolder = (Analytics.AdHolder) owner;
                EpisodeItem episodeItem = (EpisodeItem) data;
                int episodeUrlNumero = position;
                Dialog episodeUrlBox = this.dialog;
                ViewUtils.streamEpisodeExternally(dialogHolder.outer.context, ((EpisodeSource) episodeItem.getVideos().get(episodeUrlNumero)).getLink(), episodeItem, dialogHolder.outer.activityContext);
                episodeUrlBox.hide();
                return;
            case 2:
                EpisodeListAdapter.EpisodeOptionsHandler episodeOptionsHandler = (EpisodeListAdapter.EpisodeOptionsHandler) owner;
                LatestEpisodes latestEpisodes = (LatestEpisodes) data;
                int e = position;
                Dialog dialog2 = (Dialog) this.dialog;
                // The handler receives the item, the item's own link and the position; the
                // position is not used here to look up a video.
                episodeOptionsHandler.playEpisode(latestEpisodes, latestEpisodes.getLink(), e);
                dialog2.hide();
                return;
            case 3:
                EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) owner;
                HomeData nextEpisode = (HomeData) data;
                int episodeUrlIndex = position;
                Dialog episodeUrlDialog = this.dialog;
                // Shows an ad from the configured network before the selected stream is played
                String adNetwork = playerActivity.settingsManager.getSettings().getRewardedAdNetwork();
                // Each ad network is compared against a string resource. If none matches, no ad is
                // started and nothing plays from this tap, but the dialog is still dismissed
                // below.
                if (playerActivity.getString(R.string.unityads).equals(adNetwork)) {
                    UnityAds.show(playerActivity, playerActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityShowListener(playerActivity, nextEpisode, episodeUrlIndex));
                } else if (playerActivity.getString(R.string.applovin).equals(adNetwork)) {
                    // AppLovin is used only with a non-empty interstitial unit id; its listener
                    // receives the episode and the index.
                    if (playerActivity.settingsManager.getSettings().getApplovinInterstitialUnitId() != null && !playerActivity.settingsManager.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                        playerActivity.maxInterstitialAd.showAd();
                        playerActivity.maxInterstitialAd.setListener(new ApplovinInterstitialListener(playerActivity, nextEpisode, episodeUrlIndex));
                    }
                } else if (playerActivity.getString(R.string.vungle).equals(adNetwork)) {
                    // Load and play are called one after the other with the same placement id;
                    // only the play listener carries the episode and the index.
                    Vungle.loadAd(playerActivity.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleLoadListener(playerActivity));
                    Vungle.playAd(playerActivity.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayListener(playerActivity, nextEpisode, episodeUrlIndex));
                } else if (playerActivity.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource only loads here, and its listener receives the episode and the
                    // index.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(playerActivity, nextEpisode, episodeUrlIndex));
                } else if (playerActivity.getString(R.string.appnext).equals(adNetwork)) {
                    // A new interstitial is created for each tap; only the closed callback carries
                    // the episode and the index, while the other callbacks are shared constants.
                    Interstitial interstitial = new Interstitial(playerActivity, playerActivity.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextAdLoadedListener.PLAYER_LOADED);
                    interstitial.setOnAdOpenedCallback(AppnextAdOpenedListener.PLAYER_OPENED);
                    interstitial.setOnAdClickedCallback(AppnextAdClickedCallback.INSTANCE);
                    interstitial.setOnAdClosedCallback(new AppnextAdClosedListener(playerActivity, nextEpisode, episodeUrlIndex));
                    interstitial.setOnAdErrorCallback(AppnextErrorListener.PLAYER_ERROR);
                } else if (playerActivity.getString(R.string.appnext).equals(adNetwork)) {
                    playerActivity.startAppAd.showAd(new AdPlaybackListener(playerActivity, nextEpisode, episodeUrlIndex));
                } else if (playerActivity.getString(R.string.admob).equals(adNetwork)) {
                    AdRequest request = new AdRequest.Builder().build();
                    // A fresh request is built for each tap, and the load callback receives the
                    // episode and the index.
                    InterstitialAd.load(playerActivity, playerActivity.settingsManager.getSettings().getAdmobInterstitialUnitId(), request, new InterstitialLoadCallback(playerActivity, nextEpisode, episodeUrlIndex));
                } else if (playerActivity.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show(playerActivity, 3);
                    // The Appodeal interstitial callbacks receive the episode and the index.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(playerActivity, nextEpisode, episodeUrlIndex));
                }
                // Dismissed rather than hidden, whether or not an ad was started, so this dialog
                // is closed for good.
                episodeUrlDialog.dismiss();
                return;

            case 4:
                HistoryRowHost streamFragmentHolderCallback = (HistoryRowHost) owner;
                Media episodeItem0 = (Media) data;
                int i = position;
                Dialog dialog0 = (Dialog) this.dialog;
                Context context = streamFragmentHolderCallback.outer.outer.context;
                // The link is read from the media item's videos at the tapped index; an index past
                // the end throws before the dialog is hidden.
                String link = ((MediaItem2) episodeItem0.getVideos().get(i)).getLink();
                ActivityContext activityContext = streamFragmentHolderCallback.outer.outer.activityContext;
                MediaItem2 mediaItem = (MediaItem2) episodeItem0.getVideos().get(i);
                ViewUtils.streamMediaExternally(context, link, episodeItem0, activityContext);
                dialog0.hide();
                return;
            default:
                HistoryRowHost optionsDialogContext = (HistoryRowHost) owner;
                HomeData data1 = (HomeData) data;
                int pos1 = position;
                Dialog dialog1 = (Dialog) this.dialog;
                // Like action 0, this branch uses episode 0 of the HomeData both for the link at
                // the tapped index and for the episode passed on.
                ViewUtils.streamEpisodeExternally(optionsDialogContext.outer.outer.context, ((EpisodeSource) ((EpisodeItem) data1.getEpisodes().get(0)).getVideos().get(pos1)).getLink(),
                        (EpisodeItem) data1.getEpisodes().get(0), optionsDialogContext.outer.outer.activityContext);
                dialog1.hide();
        }

    }


}
