/*
 * Click handler that shows a rewarded or interstitial ad from the network named in the app
 * settings. Through each network's own listener, it then unlocks the quality dialog (alternate
 * true) or the downloads dialog for the media. The network string is compared against string
 * resources in a fixed order and the first match wins; an unknown or null network shows only the
 * toast.
 */
package ads.callbacks;

import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.moviedetails.VungleRewardListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import app.util.PlayerUtils;

public final class RewardedAdShowClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final boolean alternate;

    public RewardedAdShowClickListener(MovieDetailsActivity activity, Media media, boolean alternate) {
        this.activity = activity;
        this.media = media;
        this.alternate = alternate;
    }

    @Override
    public void onClick(View v) {
        String network = activity.appConfig.getAppSettings().getAdNetwork();
        Toast.makeText(activity,"Assista o anúncio para Liberar",Toast.LENGTH_SHORT).show();
        // AppLovin Network
        if (activity.getString(R.string.applovin).equals(network)){
            // The listener is set after showAd, and also when no ad was ready, in which case this
            // click shows nothing.
            if (activity.maxRewardedAd.isReady()){
                activity.maxRewardedAd.showAd();
            }
            activity.maxRewardedAd.setListener(new AdRewardListener(activity,alternate,media));
        }
        // Vungle Network
        else if (activity.getString(R.string.vungle).equals(network)){
            Vungle.playAd(activity.appConfig.getAppSettings().getVungleId(), new AdConfig(), new VungleRewardListener(activity,alternate,media));
        }
        else if (activity.getString(R.string.ironsource).equals(network)) {
            // The listener is registered after showRewardedVideo is called;
            // IronSourceRewardListener2 receives alternate and media.
            IronSource.showRewardedVideo();
            IronSource.setRewardedVideoListener(new IronSourceRewardListener2(activity,alternate,media));
        }
        else if (activity.getString(R.string.appnext).equals(network)){
            // Callbacks are attached after showAd. The closed callback carries alternate and media
            // to open the matching dialog.
            activity.appnextRewardedVideo.showAd();
            activity.appnextRewardedVideo.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
            activity.appnextRewardedVideo.setOnAdOpenedCallback(AdOpenedListener.INSTANCE);
            activity.appnextRewardedVideo.setOnAdClickedCallback(NoOpAdClickedListener.INSTANCE);
            activity.appnextRewardedVideo.setOnAdClosedCallback(new AdClosedListener(activity,alternate,media));
            activity.appnextRewardedVideo.setOnAdErrorCallback(new AdErrorListener(activity));
            activity.appnextRewardedVideo.setOnVideoEndedCallback(com.criteo.publisher.l0_2.o);
        }
        else if (activity.getString(R.string.startapp).equals(network)){
            activity.startAppAd = new StartAppAd(activity);
            activity.startAppAd.setVideoListener(new VideoCompletedListener(activity,alternate,media));
            // StartApp loads the rewarded video here rather than showing a preloaded one. The
            // video listener reacts when the video completes.
            activity.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(activity));
        }
        else if (activity.getString(R.string.unityads).equals(network)){
            UnityAds.show(activity
                    , activity.appConfig.getAppSettings().getUnityPlacementId(), new UnityShowListener(activity,alternate,media));
        }
        // Admob Network
        else if (activity.getString(R.string.admob).equals(network)){
            // A null field means no rewarded ad is loaded, so the click stops with a toast.
            if (activity.rewardedAd == null) {
                PlayerUtils.showToast(activity.getApplicationContext(),"The rewarded ad wasn't ready yet");
                return;
            }

            // The full-screen callback is set before show so it sees the ad's display events.
            activity.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity));

            activity.rewardedAd.show(activity, new RewardEarnedListener(activity, alternate, media));
        }
        else if (activity.getString(R.string.appodeal).equals(network)){
            Appodeal.show(activity,Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new AppodealDetailsRewardListener(activity,alternate,media));
        }
        else if (activity.getString(R.string.facebook).equals(network)){
            // A new interstitial is created and loaded on every click. Its listener gets the ad
            // object along with alternate and media.
            InterstitialAd interstitialAd = new InterstitialAd(activity, activity.appConfig.getAppSettings().getFacebookPlacementId());

            InterstitialDetailsListener interstitialAdListener = new InterstitialDetailsListener(activity, interstitialAd, alternate, media);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
        }
    }
}
