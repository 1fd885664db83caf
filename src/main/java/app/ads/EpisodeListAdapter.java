/*
 * Shows latest episodes as cards and routes a tap to playback. Binding fills each card's title and
 * image and attaches an EpisodeClickListener; the rows are EpisodeOptionsHandler objects that hold
 * every playback path. loadRewardedAd offers a dialog whose ad button (DialogActionListener2 kind
 * 1) leads to one network's show method, and each network's finishing callback goes through
 * reward, which plays the episode by its own link. Playback casts when a connected cast session
 * exists and otherwise opens the player. One StartApp ad and one AdMob rewarded ad are kept on the
 * adapter between taps.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemMediaBinding;
import app.settings.AdConfigProvider;
import app.settings.AdPolicy;
import app.ui.listeners.DialogActionListener2;
import app.ui.listeners.ViewClickDispatcher;
import app.util.PlayerUtils;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.fenlanex.R;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.List;

import repository.HistoryRepository;
import settings.ActivityContext;

/**
 * A list of latest episodes of series ("serie") and anime ("anime"). A tap goes through the premium
 * gate (EpisodeClickListener); a locked free episode offers a rewarded ad of the configured network
 * (DialogActionListener2 kind 1), whose reward plays it. An unlocked episode plays, or is cast when a
 * cast device is connected.
 */
public class EpisodeListAdapter extends RecyclerView.Adapter {

    /**
     * A null list counts as empty in getItemCount; binding reads it by position.
     */
    public List<LatestEpisodes> episodes;
    public Context context;
    /**
     * Source of the rewarded ad unit and the placement IDs the show methods read through
     * getSettings(), and the settings handed to the player.
     */
    public ActivityContext settingsManager;
    /** The settings store under the name the source pickers read; set from settingsManager on bind. */
    public ActivityContext homeData;
    public AdConfigProvider authManager;
    public AdPolicy premiumHandler;
    public HistoryRepository animeRepository;
    public HistoryRepository mediaRepository;
    /**
     * Created by loadRewardedAd on the first locked episode and kept for later ones.
     */
    public StartAppAd startAppAd;
    /**
     * Filled asynchronously by the load callback in loadRewardedAd; showAdmobAd uses it once and
     * clears it, so each show needs a new load from a later loadRewardedAd call.
     */
    public RewardedAd rewardedAd;

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is an EpisodeOptionsHandler; onBindViewHolder casts back to it, so another
        // holder type would fail there.
        return new EpisodeOptionsHandler(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Copied on each bind, so homeData tracks settingsManager even if that field is replaced
        // after the adapter is built.
        homeData = settingsManager;
        EpisodeOptionsHandler handler = (EpisodeOptionsHandler) holder;
        LatestEpisodes episode = episodes.get(position);
        handler.binding.title.setText(episode.getName());
        PlayerUtils.loadImage(context, handler.binding.image, episode.getStillPath());
        // A new listener per bind captures this episode and position, so a recycled card never
        // acts on the previous row's episode.
        handler.binding.card.setOnClickListener(new EpisodeClickListener(handler, episode, position));
    }

    /** A row of the list, with the adapter it belongs to. */
    public static class EpisodeHolder extends RecyclerView.ViewHolder {
        /**
         * The adapter a row belongs to, set once by the constructor.
         */
        public final EpisodeListAdapter host;

        public EpisodeHolder(@NonNull android.view.View itemView, EpisodeListAdapter host) {
            super(itemView);
            this.host = host;
        }
    }

    /** An episode card; it also receives the unlock callbacks of the ads shown for it. */
    public class EpisodeOptionsHandler extends EpisodeHolder {
        /**
         * All four names point at the enclosing adapter; outer classes reach its context and
         * settings through whichever name they use.
         */
        public final EpisodeListAdapter adapter = EpisodeListAdapter.this, outer = EpisodeListAdapter.this,
                owner = EpisodeListAdapter.this, this$0 = EpisodeListAdapter.this;
        public static final int VIEW_TYPE = 0;
        public static final int ITEM_TYPE = 0;
        public static final int TYPE_DEFAULT = 0;
        public final ItemMediaBinding binding;

        public EpisodeOptionsHandler(ItemMediaBinding binding) {
            // The card's root view becomes the holder's item view, and the enclosing adapter its
            // host.
            super(binding.getRoot(), EpisodeListAdapter.this);
            this.binding = binding;
        }

        /** Plays url for the episode: on the cast device when one is connected, else in the player. */
        public void playEpisode(LatestEpisodes episode, String url, int position) {
            // The helper returns the current cast session or null; a session that exists but is
            // not connected also falls through to local playback.
            CastSession session = android.support.v4.media.c_2.a(context);
            if (session != null && session.isConnected()) {
                // Casting needs an Activity, so context is cast and an adapter built on another
                // kind of Context throws here.
                PlayerUtils.castMovie((Activity) context, episode, episode.getName(), url, null);
            } else {
                PlayerUtils.playLatestEpisode(context, url, episode, settingsManager);
            }
        }

        public void startStream(LatestEpisodes episode, String url, int position) {
            playEpisode(episode, url, position);
        }

        /**
         * Series and anime paths differ only in the position passed on, and playEpisode never
         * reads it, so both play episode.getLink() the same way.
         */
        public void playSerieEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode, episode.getLink(), position);
        }

        public void playAnimeEpisode(LatestEpisodes episode) {
            playEpisode(episode, episode.getLink(), 0);
        }

        /**
         * openSerieEpisode, onSeriesRewarded and openSerie all forward to playSerieEpisode;
         * openEpisode, onEpisodeRewarded and openStream forward to playAnimeEpisode.
         */
        public void openSerieEpisode(LatestEpisodes episode, int position) {
            playSerieEpisode(episode, position);
        }

        public void openEpisode(LatestEpisodes episode) {
            playAnimeEpisode(episode);
        }

        public void onSeriesRewarded(LatestEpisodes episode, int position) {
            playSerieEpisode(episode, position);
        }

        public void onEpisodeRewarded(LatestEpisodes episode) {
            playAnimeEpisode(episode);
        }

        public void openSerie(LatestEpisodes episode, int position) {
            playSerieEpisode(episode, position);
        }

        public void openStream(LatestEpisodes episode) {
            playAnimeEpisode(episode);
        }

        /** Unlocks the episode of type "serie" or "anime" with the reward. */
        private void reward(LatestEpisodes episode, int position, String type) {
            // Any type other than "serie", "anime" included, takes the anime path; a null type
            // throws here. Example: "serie" at position 3 runs onSeriesRewarded(episode, 3), then
            // playEpisode(episode, link, 3).
            if (type.equals("serie")) {
                onSeriesRewarded(episode, position);
            } else {
                onEpisodeRewarded(episode);
            }
        }

        /**
         * Offers the "watch an ad to unlock" dialog: its ad button shows the configured network's
         * rewarded ad, its go-pro button opens the settings.
         */
        public void loadRewardedAd(LatestEpisodes episode, int position, String type) {
            // Built once per adapter and reused on later taps.
            if (startAppAd == null) {
                startAppAd = new StartAppAd(context);
            }
            // The AdMob load starts only when no ad is held and completes asynchronously, so a tap
            // before onAdLoaded finds rewardedAd null and showAdmobAd shows a toast instead of an
            // ad.
            if (rewardedAd == null) {
                RewardedAd.load(context, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd loadedAd) {
                        rewardedAd = loadedAd;
                    }
                });
            }
            Dialog dialog = new Dialog(context);
            // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            // Back presses and outside taps don't close it; of the listeners set here only
            // bt_close dismisses it, while the other two receive the dialog.
            dialog.setCancelable(false);
            // A transparent window background, so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starting from the window's current attributes means only gravity and size below
            // differ from them.
            lp.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT: the dialog fills the screen, anchored
            // at the bottom.
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            // Kind 1 of DialogActionListener2 receives this row, the episode, position, type and
            // the dialog, which is all reward needs to play the episode later.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionListener2(this, episode, position, type, dialog, 1));
            // Kind 3 of ViewClickDispatcher gets this row and the dialog for the go-pro button.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ViewClickDispatcher(this, dialog, 3));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // The edited params are set once the dialog is showing.
            dialog.getWindow().setAttributes(lp);
        }

        public void showAdmobAd(LatestEpisodes episode, int position, String type) {
            if (rewardedAd == null) {
                PlayerUtils.showToast(context, "The rewarded ad wasn't ready yet");
                return;
            }
            // AdmobRewardListener carries type, episode and position for the unlock; the field is
            // cleared right after, since the ad just shown is not shown again.
            rewardedAd.show((Activity) context, new AdmobRewardListener(this, type, episode, position));
            rewardedAd = null;
        }

        public void showAppNextAd(LatestEpisodes episode, int position, String type) {
            // A new ad object per call, loaded and shown at once with the placement ID from
            // settings.
            RewardedVideo video = new RewardedVideo(context, settingsManager.getSettings().getAppNextPlacementId());
            // Loaded, opened, clicked and error callbacks are shared singletons; only
            // AdClosedListener carries the episode, so closing the ad is what unlocks it.
            video.setOnAdLoadedCallback(AppnextAdLoadedHandler.INSTANCE);
            video.setOnAdOpenedCallback(AppnextAdOpenedHandler.INSTANCE);
            video.setOnAdClickedCallback(AdClickedListener.INSTANCE);
            video.setOnAdErrorCallback(AdErrorCallback.INSTANCE);
            video.setOnAdClosedCallback(new AdClosedListener(this, type, episode, position));
            video.loadAd();
            video.showAd();
        }

        public void showVungleAd(LatestEpisodes episode, int position, String type) {
            // reward runs from the three-argument onAdEnd whatever completed and isCtaClicked
            // hold; onAdRewarded and onError do nothing, so an error leaves the episode locked.
            Vungle.playAd(settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new PlayAdCallback() {
                @Override public void creativeId(String creativeId) { }
                @Override public void onAdStart(String placementId) { }
                @Override public void onAdViewed(String placementId) { }
                @Override public void onAdRewarded(String placementId) { }
                @Override public void onAdClick(String placementId) { }
                @Override public void onAdLeftApplication(String placementId) { }
                @Override public void onAdEnd(String placementId) { }
                @Override public void onError(String placementId, VungleException exception) { }

                @Override
                public void onAdEnd(String placementId, boolean completed, boolean isCtaClicked) {
                    reward(episode, position, type);
                }
            });
        }

        public void showIronsourceAd(LatestEpisodes episode, int position, String type) {
            // The listener is set before showing; only onRewardedVideoAdRewarded plays the
            // episode, and a failed show leaves it locked.
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override public void onRewardedVideoAdOpened() { }
                @Override public void onRewardedVideoAdClosed() { }
                @Override public void onRewardedVideoAvailabilityChanged(boolean available) { }
                @Override public void onRewardedVideoAdStarted() { }
                @Override public void onRewardedVideoAdEnded() { }
                @Override public void onRewardedVideoAdShowFailed(IronSourceError error) { }
                @Override public void onRewardedVideoAdClicked(Placement placement) { }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {
                    reward(episode, position, type);
                }
            });
            IronSource.showRewardedVideo(settingsManager.getSettings().getIronsourceRewardPlacementName());
        }

        public void showUnityAd(LatestEpisodes episode, int position, String type) {
            // reward runs for any completion state, skipped or completed; a failure to show does
            // nothing.
            UnityAds.show((Activity) context, settingsManager.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
                @Override public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) { }
                @Override public void onUnityAdsShowStart(String placementId) { }
                @Override public void onUnityAdsShowClick(String placementId) { }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    reward(episode, position, type);
                }
            });
        }

        public void showFacebookAd(LatestEpisodes episode, int position, String type) {
            // The interstitial is requested here and shown from onAdLoaded; dismissing it plays
            // the episode, while a load error leaves it locked.
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, settingsManager.getSettings().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override public void onInterstitialDisplayed(Ad shown) { }
                @Override public void onError(Ad failed, AdError error) { }
                @Override public void onAdClicked(Ad clicked) { }
                @Override public void onLoggingImpression(Ad logged) { }

                @Override
                public void onInterstitialDismissed(Ad dismissed) {
                    reward(episode, position, type);
                }

                @Override
                public void onAdLoaded(Ad loadedAd) {
                    ad.show();
                }
            }).build());
        }
    }
}
