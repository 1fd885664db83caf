/*
 * Handles a view click in one of four roles, chosen by kind at construction, and casts host, first
 * and second to the types that role needs. Kind 0 shows a rewarded ad on the network named in
 * settings, registers a listener that goes on with the media, and dismisses the offer dialog. Kind
 * 1 removes a watchlist entry through the API and schedules a delayed adapter action. Kind 2
 * starts episode playback, and any other kind shares a movie link as plain text. If kind and
 * argument types don't match, the click fails with ClassCastException.
 */
package ads.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Objects;

import app.favorites.WatchlistAdapter;
import app.favorites.WatchlistRemoveObserver;
import tasks.DelayedAction;
import app.util.PlayerUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 is the rewarded-ad gate on the notification launch screen, 1 a watchlist delete, 2 episode
     * playback, and any other value a share.
     */
    public final int kind;
    public final Object host;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(Object host, Object first, Object second, int kind) {
        this.kind = kind;
        this.host = host;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MovieNotificationLaunchActivity movieNotificationActivity = (MovieNotificationLaunchActivity) host;
                Media media = (Media) first;
                Dialog dialogg = (Dialog) second;
                // The setting is compared with network-name string resources. A value that matches
                // no branch still shows the toast and closes the dialog, with no ad.
                String adNetwork = movieNotificationActivity.settingsManager.getSettings().getRewardedAdNetwork();
                Toast.makeText(movieNotificationActivity, "Assista o an\u00fancio para Liberar", Toast.LENGTH_SHORT).show();
                // When no ad is ready, nothing is shown, but the listener holding the media is
                // still set.
                if (movieNotificationActivity.getString(R.string.applovin).equals(adNetwork)) {
                    if (movieNotificationActivity.maxRewardedAd.isReady()) {
                        movieNotificationActivity.maxRewardedAd.showAd();
                    }
                    movieNotificationActivity.maxRewardedAd.setListener(new NotificationRewardedAdListener(movieNotificationActivity, media));
                } else if (movieNotificationActivity.getString(R.string.vungle).equals(adNetwork)) {
                    // Load and play are called one after the other with the same placement id; the
                    // play listener carries the media for the reward step.
                    Vungle.loadAd(movieNotificationActivity.settingsManager.getSettings().getVunglePlacementId(), new VungleNotificationLoadListener(movieNotificationActivity));
                    Vungle.playAd(movieNotificationActivity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(movieNotificationActivity, media));
                } else if (movieNotificationActivity.getString(R.string.ironsource).equals(adNetwork)) {
                    // The video is shown by placement id, and the listener holding the media is
                    // registered after the show call.
                    IronSource.showRewardedVideo(movieNotificationActivity.settingsManager.getSettings().getIronSourcePlacementId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(movieNotificationActivity, media));
                } else if (movieNotificationActivity.getString(R.string.appnext).equals(adNetwork)) {
                    // Each click creates a new rewarded video object. Load and show are called on
                    // it directly, then the callbacks are attached; the closed callback carries
                    // the media and code 0.
                    RewardedVideo mRewardedVideo = new RewardedVideo(movieNotificationActivity, movieNotificationActivity.settingsManager.getSettings().getAppnextPlacementId());
                    mRewardedVideo.loadAd();
                    mRewardedVideo.showAd();
                    mRewardedVideo.setOnAdLoadedCallback(AdLoadedAction.movieInstance);
                    mRewardedVideo.setOnAdOpenedCallback(AdOpenedAction.movieInstance);
                    mRewardedVideo.setOnAdClickedCallback(AdClickedAction.movieInstance);
                    mRewardedVideo.setOnAdClosedCallback(new AdClosedAction(movieNotificationActivity, media, 0));
                    mRewardedVideo.setOnAdErrorCallback(new AdErrorToast(movieNotificationActivity, 0));
                    mRewardedVideo.setOnVideoEndedCallback(com.google.android.exoplayer2.d_2.l);
                } else if (movieNotificationActivity.getString(R.string.startapp).equals(adNetwork)) {
                    throw null;
                } else if (movieNotificationActivity.getString(R.string.unityads).equals(adNetwork)) {
                    UnityAds.show(movieNotificationActivity, movieNotificationActivity.settingsManager.getSettings().getUnityPlacementId(), new UnityAdsShowListener(movieNotificationActivity, media));
                } else if (movieNotificationActivity.getString(R.string.admob).equals(adNetwork)) {
                    // A null rewardedAd means none was loaded: only the not-ready toast appears,
                    // and the dialog still closes below.
                    if (movieNotificationActivity.rewardedAd == null) {
                        Toast.makeText(movieNotificationActivity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        movieNotificationActivity.rewardedAd.setFullScreenContentCallback(new NotificationFullScreenCallback(movieNotificationActivity));
                        movieNotificationActivity
                                .rewardedAd
                                .show(
                                        movieNotificationActivity,
                                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2(movieNotificationActivity, media, 7));
                    }
                } else if (movieNotificationActivity.getString(R.string.appodeal).equals(adNetwork)) {
                    int showStyle = Appodeal.REWARDED_VIDEO;
                    Appodeal.show(movieNotificationActivity, showStyle);
                    Appodeal.setRewardedVideoCallbacks(new AppodealNotificationRewardListener(movieNotificationActivity, media));
                } else if (movieNotificationActivity.getString(R.string.facebook).equals(adNetwork)) {
                    // The interstitial is built from the configured id and only loaded here; its
                    // listener is given the ad object and the media.
                    InterstitialAd mAdInterstitial =
                            new InterstitialAd(
                                    movieNotificationActivity,
                                    movieNotificationActivity.settingsManager.getSettings().getFacebookInterstitialId());
                    NotificationInterstitialListener myListener =
                            new NotificationInterstitialListener(
                                    movieNotificationActivity,
                                    mAdInterstitial,
                                    media);
                    mAdInterstitial.loadAd(
                            mAdInterstitial
                                    .buildLoadAdConfig()
                                    .withAdListener(myListener)
                                    .build());
                }
                // Runs once the chosen network branch returns, so the offer dialog closes even
                // when no ad was ready to show.
                dialogg.dismiss();
                break;
            case 1:
                WatchlistAdapter.WatchlistViewHolder watchlistViewAdapter = (WatchlistAdapter.WatchlistViewHolder) host;
                Media watchlistItem = (Media) first;
                Dialog deleteWatchlistDialog = (Dialog) second;
                // The removal runs on the io scheduler and is observed on the main thread. cache()
                // replays the single result to the observer, which holds the view holder.
                watchlistViewAdapter.adapter.watchlistRepository.api
                        .removeSerieFromFavorites(watchlistItem.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new WatchlistRemoveObserver(watchlistViewAdapter));
                // The dialog closes at once, without waiting for the API result.
                deleteWatchlistDialog.dismiss();
                // A main-looper handler runs DelayedAction with code 11 on the view holder after
                // 300 ms.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(
                        new DelayedAction(watchlistViewAdapter, 11), 300);
                break;
            case 2:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) host;
                LatestEpisodes StreamTypeactive = (LatestEpisodes) first;
                Dialog loadAdsDialog = (Dialog) second;
                Objects.requireNonNull(episodeDetailsActivity);
                // Playback uses the episode's own link and the screen's settings manager.
                PlayerUtils.startEpisodePlayback(episodeDetailsActivity, StreamTypeactive.getLink(), StreamTypeactive, episodeDetailsActivity.settingsManager);
                // hide keeps the dialog object alive instead of dismissing it, so it can be shown
                // again.
                loadAdsDialog.hide();
                break;
            default:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) host;
                String movieName = (String) first;
                String movieId = (String) second;
                Objects.requireNonNull(streamingetailsActivity);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                Bundle bundle = new Bundle();
                bundle.putString(Intent.EXTRA_TEXT,
                        "Seen  '"
                                + movieName
                                + "' on "
                                + streamingetailsActivity
                                .settingsProvider.getSettings()
                                .getAppName()
                                + "  yet ?"
                                + Uri.parse(
                                "https://share.example/streaming/"
                                        + movieId)
                                + " -  Install the application via "
                                + Uri.parse(
                                streamingetailsActivity
                                        .settingsProvider.getSettings()
                                        .getAppUrl()));
                shareIntent.putExtras(bundle);
                shareIntent.setType("text/plain");
                // The ACTION_SEND intent with type text/plain is started directly, without
                // wrapping it in a chooser.
                streamingetailsActivity.startActivity(shareIntent);
                break;

        }

    }

}
