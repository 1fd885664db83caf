/*
 * Handles a click by branching on kind. Kind 0 shows a rewarded ad for an anime details screen,
 * kind 1 shows an interstitial ad from a player's media list and then dismisses its dialog, kind 2
 * shows a rewarded ad for a series screen, and any other kind rewires the streaming screen's play
 * button. The ad network is read from the settings on each click, so a settings change applies to
 * the next click without rebuilding the listener. target, first and second are untyped and cast
 * per kind, so a listener built with operands that do not fit its kind fails with
 * ClassCastException on click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Objects;
import java.util.Random;

import app.ads.callbacks.AdClickHandler;
import app.ads.callbacks.AdMobInterstitialLoader;
import app.ads.callbacks.AdOpenAction;
import app.ads.callbacks.AppLovinHiddenListener;
import app.ads.callbacks.AppnextCloseListener;
import app.ads.callbacks.AppnextErrorCallback;
import app.ads.callbacks.AppnextLoadCallback;
import app.ads.callbacks.AppodealInterstitialCallback;
import app.ads.callbacks.FacebookInterstitialListener;
import app.ads.callbacks.InterstitialMediaAdapter;
import app.ads.callbacks.IronSourceMediaListener;
import app.ads.callbacks.StartAppDisplayListener2;
import app.ads.callbacks.UnityAdShowListener;
import app.ads.callbacks.VunglePlayCallback3;
import player.CastMediaProvider;
import app.vallevo.listeners.AdClosedListener;
import app.vallevo.listeners.AdLoadedListener;
import app.vallevo.listeners.AdOpenedListener;
import app.vallevo.listeners.AppLovinRewardListener;
import app.vallevo.listeners.FullScreenAdCallback;
import app.vallevo.listeners.InterstitialHandler;
import app.vallevo.listeners.IronSourceRewardListener2;
import app.vallevo.listeners.RewardedVideoHandler;
import app.vallevo.listeners.UnityShowListener;
import app.player.listeners.VungleLoadListener;
import app.vallevo.listeners.VunglePlayListener2;
import app.streaming.StreamingClickListener;
import app.util.PlayerUtils;

/**
 * Receives click on views which cause a rewarded or interstitial ad to be shown
 * before the user can use the normal user function.
 */

public final class AdRewardClickListener implements View.OnClickListener {
/**
 * Operands whose types depend on kind. For kinds 0 and 2, target is the activity and first and
 * second are History and Media. For kind 1 they are the view holder, the Dialog and the Media. For
 * the default they are the streaming activity and two Strings.
 */
public final Object target, first, second;
/**
 * Selects the onClick branch. The holder constructor fixes it at 1, and the other constructor
 * takes it from the caller, so any value other than 0, 1 or 2 reaches the default branch.
 */
public final int kind;
@Override
public final void onClick(View v) {
switch (kind) {
case 0:
    AnimeDetailsActivity activity= (AnimeDetailsActivity)this.target;
        History history=(History)this.first;
        Media media=(Media)this.second;

        // The name is compared below with exact, case-sensitive literals. A null or unmatched name
        // shows no ad, but the toast on the next line has already appeared.
        String adNetwork=activity.settingsManager.getSettings().getRewardedAdNetwork();
        Toast.makeText(activity,"Assista o anúncio para Liberar", Toast.LENGTH_SHORT).show();



        if("StartApp".equals(adNetwork))
        {
            throw null;
        }
        if("UnityAds".equals(adNetwork))
        {
            // Uses the reward placement id from settings, not the interstitial placement that kind
            // 1 uses for Unity.
            UnityAds.show(activity,activity.settingsManager.getSettings().getUnityRewardPlacementId(),new UnityAdsShowListener(activity, history, media));
        }
        else if ("Admob".equals(adNetwork))
        {

            // AdMob and Facebook are delegated to the activity, which receives the same history
            // and media as the other networks' listeners.
            activity.showAdmobAd(history, media);

        }
        else if ("Facebook".equals(adNetwork))
        {
            activity.showFacebookAd(history, media);

        }
        else if ("Appodeal".equals(adNetwork))
        {
                Appodeal.show(activity, 128);
                Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallbacks(activity, history, media));

        }

        else if("Auto".equals(adNetwork))
        {
            // nextInt(4) yields 0 to 3. A value of 1 picks Unity and 3 picks Facebook, while 0 and
            // 2 pick AdMob, 2 through the final else. A new unseeded Random is created on every
            // click.
            Random random=new Random();
            int auto=random.nextInt(4);
            if(auto==0)
            {
                activity.showAdmobAd(history, media);
            }
            else if(auto==1)
            {
                UnityAds.show(activity,activity.settingsManager.getSettings().getUnityRewardPlacementId(),new UnityAdsShowListener(activity, history, media));
            }
            else  if(auto==3)
            {
                activity.showFacebookAd(history, media);
            }
            else
            {
                activity.showAdmobAd(history, media);
            }

        }
break;
case 1:
    InterstitialMediaAdapter.MediaViewHolder holder= (InterstitialMediaAdapter.MediaViewHolder)this.target;
        Media item=(Media)this.second;
        Dialog dialog=(Dialog)this.first;
        ((EasyPlexMainPlayer) holder.adapter.player).setAdMode(true);
        // The player was switched to ad mode before this lookup, so it stays in ad mode even when
        // no network matches. Every network except Appodeal is matched against a string resource;
        // Appodeal is matched against a literal.
        String interstitialNetwork=holder.adapter.settingsManager.getSettings().getInterstitialAdNetwork();
        if (holder.adapter.context.getString(R.string.applovin).equals(interstitialNetwork))
        {
            holder.adapter.applovinAd.showAd();
            holder.adapter.applovinAd.setListener(new AppLovinHiddenListener(holder, item));
        }
        else if (holder.adapter.context.getString(R.string.vungle).equals(interstitialNetwork))
        {
            Vungle.playAd(holder.adapter.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback3(holder, item));
        }
        else if (holder.adapter.context.getString(R.string.ironsource).equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            Objects.requireNonNull(adapter);
            // Only a load is requested here, and no show call follows in this branch. The listener
            // set next receives the adapter and item.
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new IronSourceMediaListener(adapter, item));
        }
        else if (holder.adapter.context.getString(R.string.appnext).equals(interstitialNetwork))
        {
            holder.adapter.appnextAd.showAd();
            // These callbacks are attached after showAd. All but the close callback are shared
            // instances, and only the close callback receives the holder and item.
            holder.adapter.appnextAd.setOnAdLoadedCallback(AppnextLoadCallback.THIRD);
            holder.adapter.appnextAd.setOnAdOpenedCallback(AdOpenAction.THIRD);
            holder.adapter.appnextAd.setOnAdClickedCallback(AdClickHandler.THREE);
            holder.adapter.appnextAd.setOnAdClosedCallback(new AppnextCloseListener(holder, item, 0));
            holder.adapter.appnextAd.setOnAdErrorCallback(AppnextErrorCallback.THIRD);
        }
        else if (holder.adapter.context.getString(R.string.startapp).equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            adapter.startAppAd.showAd(new StartAppDisplayListener2(adapter, item));
        }
        else if (holder.adapter.context.getString(R.string.unityads).equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            ((EasyPlexMainPlayer) adapter.player).setAdMode(true);
            ((CastMediaProvider) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).setPlayerActive(false);
            // The adapter's context is cast to the player activity both here and on the line
            // above, so this branch requires the adapter to be hosted by that activity.
            UnityAds.show((EasyPlexMainPlayer) adapter.context, adapter.settingsManager.getSettings().getUnityInterstitialPlacementId(), new UnityAdShowListener(adapter, item));
        }
        else if (holder.adapter.context.getString(R.string.admob).equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            ((EasyPlexMainPlayer) adapter.player).setAdMode(true);
            AdRequest request=new AdRequest.Builder().build();
            // A new AdMob request is built on each click, and the loader callback receives the
            // adapter and item.
            InterstitialAd.load(adapter.context, adapter.settingsManager.getSettings().getAdmobInterstitialId(), request, new AdMobInterstitialLoader(adapter, item));
        }
        else if (holder.adapter.context.getString(R.string.facebook).equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            com.facebook.ads.InterstitialAd interstitialAd=new com.facebook.ads.InterstitialAd(adapter.context, adapter.settingsManager.getSettings().getFacebookInterstitialId());
            FacebookInterstitialListener listener=new FacebookInterstitialListener(adapter, interstitialAd, item);
            // The Facebook ad object is created and loaded per click. Its listener is attached
            // through the load config and also holds the ad object itself.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build_2());
        }
        else if ("Appodeal".equals(interstitialNetwork))
        {
            InterstitialMediaAdapter adapter=holder.adapter;
            Objects.requireNonNull(adapter);
            // Only callbacks are registered for Appodeal, and this branch makes no show or load
            // call.
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallback(adapter, item));
        }
        // Runs after whichever branch was taken, even when no network matched, so the dialog
        // closes on this path unless an earlier call throws.
        dialog.dismiss();
break;
case 2:
    ValleVoActivity serieActivity= (ValleVoActivity)this.target;
        History serieHistory=(History)this.first;
        Media serieMedia=(Media)this.second;

        // Uses the same rewarded lookup as kind 0, but AppLovin, Vungle, IronSource and Appnext
        // are checked first through string resources, before the literal names.
        String rewardedNetwork=serieActivity.settingsManager.getSettings().getRewardedAdNetwork();
        Toast.makeText(serieActivity,"Assista o anúncio para Liberar", Toast.LENGTH_SHORT).show();

        if (serieActivity.getString(R.string.applovin).equals(rewardedNetwork))
        {
            // The ad is shown only when it reports ready. The listener is attached either way, so
            // an ad that is not ready is left with the listener registered and nothing on screen.
            if (serieActivity.appLovinRewardedAd.isReady())
            {
                serieActivity.appLovinRewardedAd.showAd();
            }
            serieActivity.appLovinRewardedAd.setListener(new AppLovinRewardListener(serieActivity, serieHistory, serieMedia));
        }
        else if (serieActivity.getString(R.string.vungle).equals(rewardedNetwork))
        {
            Vungle.loadAd(serieActivity.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadListener(serieActivity));
            // Load and play are issued back to back with the same placement id. The load listener
            // gets only the activity, while the play listener also gets the history and media.
            Vungle.playAd(serieActivity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener2(serieActivity, serieHistory, serieMedia));
        }
        else if (serieActivity.getString(R.string.ironsource).equals(rewardedNetwork))
        {
            IronSource.showRewardedVideo(serieActivity.settingsManager.getSettings().getIronSourceRewardPlacementId());
            IronSource.setRewardedVideoListener(new IronSourceRewardListener2(serieActivity, serieHistory, serieMedia));
        }
        else if (serieActivity.getString(R.string.appnext).equals(rewardedNetwork))
        {
            // A new rewarded video is built per click from the Appnext placement id, then loaded
            // and shown before its callbacks are set.
            RewardedVideo video=new RewardedVideo(serieActivity, serieActivity.settingsManager.getSettings().getAppnextPlacementId());
            video.loadAd();
            video.showAd();
            video.setOnAdLoadedCallback(AdLoadedListener.INSTANCE);
            video.setOnAdOpenedCallback(AdOpenedListener.INSTANCE);
            video.setOnAdClickedCallback(AdClickedListener.INSTANCE);
            // Only the close callback receives the activity, history and media; the loaded,
            // opened, clicked and error callbacks are shared instances.
            video.setOnAdClosedCallback(new AdClosedListener(serieActivity, serieHistory, serieMedia));
            video.setOnAdErrorCallback(AdErrorListener.INSTANCE);
            video.setOnVideoEndedCallback(com.google.android.exoplayer2.b_2.p);
        }
        else
        {
            if ("StartApp".equals(rewardedNetwork))
            {
                throw null;
            }
            if ("UnityAds".equals(rewardedNetwork))
            {
                UnityAds.show(serieActivity, serieActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityShowListener(serieActivity, serieHistory, serieMedia));
            }
            else if ("Admob".equals(rewardedNetwork))
            {
                RewardedAd rewardedAd=serieActivity.rewardedAd;
                // A null field means the activity holds no loaded rewarded ad. The user then sees
                // a toast and no ad is shown.
                if (rewardedAd == null)
                {
                    PlayerUtils.showToast(serieActivity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                }
                else
                {
                    // The full-screen callback is set before show so that it is in place when the
                    // ad opens.
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(serieActivity));
                    serieActivity.rewardedAd.show(serieActivity, new app.vallevo.listeners.AdmobHistoryRewardListener(serieActivity, serieHistory, serieMedia));
                }
            }
            else if ("Facebook".equals(rewardedNetwork))
            {
                // On this rewarded path, Facebook is used through an interstitial ad built from
                // the interstitial id in settings.
                com.facebook.ads.InterstitialAd interstitialAd=new com.facebook.ads.InterstitialAd(serieActivity, serieActivity.settingsManager.getSettings().getFacebookInterstitialId());
                InterstitialHandler listener=new InterstitialHandler(serieActivity, interstitialAd, serieHistory, serieMedia);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build_2());
            }
            else if ("Appodeal".equals(rewardedNetwork))
            {
                Appodeal.show(serieActivity, 128);
                Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(serieActivity, serieHistory, serieMedia));
            }
        }
break;
default:
    StreamingetailsActivity streamingActivity= (StreamingetailsActivity)this.target;
        String firstValue=(String)this.first;
        String secondValue=(String)this.second;
        // Shows no ad. It replaces the play button's click listener with one of kind 3 carrying
        // the two strings, so the next press of that button takes that path.
        streamingActivity.binding.playButton.setOnClickListener(new StreamingClickListener(streamingActivity, firstValue, secondValue, 3));
break;
}
}

/**
 * Fixes kind at 1 and stores the dialog in first and the item in second, the slots that kind 1
 * reads them from.
 */
public AdRewardClickListener(InterstitialMediaAdapter.MediaViewHolder mediaViewHolder, Media item, Dialog dialog) {
this.kind=1;
        this.target=mediaViewHolder;
        this.second=item;
        this.first=dialog;
        }

/**
 * Generic form for kinds 0, 2 and the default. first and second must match the casts of the chosen
 * kind: History and Media for 0 and 2, two Strings otherwise.
 */
public AdRewardClickListener(AppCompatActivity appCompatActivity, Object downloadNetwork2, Object link, int size3) {
    this.kind=size3;
    this.target=appCompatActivity;
    this.first=downloadNetwork2;
    this.second=link;
}
}
