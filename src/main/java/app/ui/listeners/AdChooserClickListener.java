/*
 * Handles a click in a choice dialog by branching on an action code fixed at construction, so one
 * listener class serves several screens. Each branch casts the untyped owner, data and item fields
 * to the types that screen passed. It then either starts playback of a chosen quality URL, hands
 * that URL to VLC, or shows an interstitial from the ad network named in settings, with a callback
 * that carries the stream item and position onward. The creator must pair the action code with
 * matching argument types, or the click throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.StreamPicker;
import app.ads.callbacks.AdClickHandler;
import app.ads.callbacks.AdClosedCallback;
import app.ads.callbacks.AdMobLoadCallback3;
import app.ads.callbacks.AdOpenAction;
import app.ads.callbacks.AppLovinAdListener;
import app.ads.callbacks.AppLovinCloseListener;
import app.ads.callbacks.AppnextErrorCallback;
import app.ads.callbacks.AppnextLoadCallback;
import app.ads.callbacks.AppodealContextCallbacks;
import app.ads.callbacks.AppodealInterstitialListener;
import app.ads.callbacks.EpisodeAdapter;
import app.ads.callbacks.FacebookAdListener;
import app.ads.callbacks.FacebookPlayListener;
import app.ads.callbacks.InterstitialAds;
import app.ads.callbacks.InterstitialLoadListener;
import app.ads.callbacks.IronSourceHolderListener;
import app.ads.callbacks.IronSourceInterstitialListener2;
import app.ads.callbacks.StartAppDisplayListener3;
import app.ads.callbacks.StartAppDisplayListener4;
import app.ads.callbacks.UnityAdsShowListener;
import app.ads.callbacks.UnityRetryListener;
import app.ads.callbacks.VungleLoadListener;
import app.ads.callbacks.VungleLoadListener2;
import app.ads.callbacks.VunglePlayCallback2;
import app.ads.callbacks.VunglePlayCallback3;
import app.home.model.HomeData;
import app.player.options.EpisodeHolder;
import app.player.options.StreamSelectionCallback;
import app.vallevo.listeners.QualityPickerCallback;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.animes.AnimeDetailsFragment;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import settings.ActivityContext;
import stream.StreamItem;
import app.util.PlayerUtils;
import quality.QualityOption;
import seasons.EpisodeItem;
import app.model.MediaItem2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All state is captured in final fields at construction and only read on click, so the same
 * listener can fire repeatedly for one row.
 */
public final class AdChooserClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 hands off to VLC, 1 plays an episode externally, 2 and 3 show
     * interstitials, 4 plays a latest episode externally, 5 plays media, and any other value plays
     * an episode from home data.
     */
    public final int action;
    public final Object owner;
    /**
     * In branches 0, 1, 4, 5 and default this is the list of QualityOption choices; in branches 2
     * and 3 it is the Context used for strings, toasts and ad calls.
     */
    public final Object data;
    /**
     * The payload forwarded to playback or ad callbacks: a History, Media, StreamItem,
     * LatestEpisodes or HomeData, depending on the action.
     */
    public final Object item;
    /**
     * Index into the quality list in playback branches; ad branches pass it through unchanged to
     * their callbacks.
     */
    public final int position;
    /**
     * Closed once the action has run: playback branches call hide, while ad branches call dismiss.
     */
    public final Dialog dialog;

    public AdChooserClickListener(Object owner, Object data, Object item, int position, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Fills the same fields as the other constructor, with the list and position placed before
     * item; onClick cannot tell which constructor was used.
     */
    public AdChooserClickListener(Object owner, ArrayList list, int position, Object item, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = list;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnimeDetailsFragment animeDetailsFragment = (AnimeDetailsFragment) this.owner;
                ArrayList arrayList = (ArrayList) this.data;
                int position = this.position;
                History history = (History) this.item;
                Dialog dialog = this.dialog;
                // Throws NullPointerException here if owner is null, before any intent is built.
                Objects.requireNonNull(animeDetailsFragment);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The chosen quality's URL becomes the intent data with a generic video MIME type;
                // for example, position 1 takes the second QualityOption in the list.
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(position)).url), "video/*");
                // Pinning the package sends the intent only to VLC, so no app chooser appears and
                // a device without VLC raises ActivityNotFoundException.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                // The configured user agent goes into a header bundle that is attached under two
                // extra keys, a standard media HTTP-headers key and a plain "headers" key.
                bundle.putString("User-Agent", animeDetailsFragment.holder.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // hide runs only after startActivity returns, so the dialog stays up if the
                    // launch throws.
                    animeDetailsFragment.holder.outer.startActivity(intent);
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Without VLC installed, the user is sent to its store listing instead; the
                    // dialog is left open on this path.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    animeDetailsFragment.holder.outer.startActivity(intent2);
                    return;
                }
            case 1:
                StreamPicker streamPicker = (StreamPicker) this.owner;
                ArrayList arrayList2 = (ArrayList) this.data;
                int position2 = this.position;
                Media media = (Media) this.item;
                Dialog dialog2 = this.dialog;
                // Only the URL depends on the chosen position; the stream item is always the first
                // episode of the Media's first season.
                PlayerUtils.playEpisodeExternally(streamPicker.owner.outer.context, ((QualityOption) arrayList2.get(position2)).url, (StreamItem) ((EpisodeItem) media.getSeasons().get(0)).getEpisodes().get(0), streamPicker.owner.outer.settingsManager);
                dialog2.hide();
                return;
            case 2:
                InterstitialAds.InterstitialAdsHandler interstitialAdsHandler = (InterstitialAds.InterstitialAdsHandler) this.owner;
                Context context = (Context) this.data;
                StreamItem streamItem = (StreamItem) this.item;
                int position3 = this.position;
                Dialog dialog3 = this.dialog;
                // The network name from settings selects at most one branch; a name that matches
                // none shows no ad, but the dialog is still dismissed.
                String adNetwork = interstitialAdsHandler.outer.settingsManager.getSettings().getAdNetwork();
                // AppLovin is matched against a string resource while the other networks here are
                // matched against literals.
                if (context.getString(R.string.applovin).equals(adNetwork)) {
                    // A null unit id shows the not-ready toast instead, and no playback callback
                    // is registered.
                    if (interstitialAdsHandler.outer.settingsManager.getSettings().getAppLovinAdUnitId() == null) {
                        PlayerUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        interstitialAdsHandler.outer.appLovinInterstitial.showAd();
                        // The listener receives the stream item, position and context so playback
                        // can continue from the ad callback.
                        interstitialAdsHandler.outer.appLovinInterstitial.setListener(new AppLovinAdListener(interstitialAdsHandler, streamItem, position3, context));
                    }
                } else if ("Vungle".equals(adNetwork)) {
                    // Loading and playing both use the same placement id read from settings; the
                    // play callback holds the stream data needed afterwards.
                    Vungle.loadAd(interstitialAdsHandler.outer.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadListener(interstitialAdsHandler));
                    Vungle.playAd(interstitialAdsHandler.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayCallback2(interstitialAdsHandler, streamItem, position3, context));
                } else if ("Ironsource".equals(adNetwork)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceHolderListener(interstitialAdsHandler, streamItem, position3, context));
                } else if ("AppNext".equals(adNetwork)) {
                    // A new AppNext interstitial is built on each click from the configured
                    // placement id; its close callback gets the stream data and the flag 0, where
                    // branch 3 passes 1.
                    Interstitial interstitial = new Interstitial(context, interstitialAdsHandler.outer.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AppnextLoadCallback.FIRST);
                    interstitial.setOnAdOpenedCallback(AdOpenAction.FIRST);
                    interstitial.setOnAdClickedCallback(AdClickHandler.ZERO);
                    interstitial.setOnAdClosedCallback(new AdClosedCallback(interstitialAdsHandler, streamItem, position3, context, 0));
                    interstitial.setOnAdErrorCallback(AppnextErrorCallback.FIRST);
                } else if ("StartApp".equals(adNetwork)) {
                    // StartApp uses the ad object already held by the outer screen rather than
                    // creating one.
                    interstitialAdsHandler.outer.startAppAd.showAd(new StartAppDisplayListener3(interstitialAdsHandler, streamItem, position3, context));
                } else if ("UnityAds".equals(adNetwork)) {
                    if (interstitialAdsHandler.outer.settingsManager.getSettings().getUnityAdUnitId() == null) {
                        PlayerUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // The context is cast to the player activity, so this branch needs action
                        // 2 to be built with that activity as data.
                        UnityAds.show((EasyPlexMainPlayer) context, interstitialAdsHandler.outer.settingsManager.getSettings().getUnityAdUnitId(), new UnityRetryListener(interstitialAdsHandler, streamItem, position3, context));
                    }
                } else if ("Admob".equals(adNetwork)) {
                    if (interstitialAdsHandler.outer.settingsManager.getSettings().getAdmobInterstitialUnitId() == null) {
                        PlayerUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // AdMob loads asynchronously; what happens once the ad is ready, including
                        // continuing to the stream, lives in the load callback.
                        InterstitialAd.load(context, interstitialAdsHandler.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(), new AdRequest.Builder().build(), new AdMobLoadCallback3(interstitialAdsHandler, context, streamItem, position3));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // A new Facebook interstitial is created per click and passed to its own
                    // listener along with the stream data.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, interstitialAdsHandler.outer.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(interstitialAdsHandler, interstitialAd, streamItem, position3, context)).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(interstitialAdsHandler, context, streamItem, position3));
                }
                // Runs after every branch, including the not-ready toast paths.
                dialog3.dismiss();
                return;
            case 3:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.owner;
                Context context2 = (Context) this.data;
                StreamItem streamItem2 = (StreamItem) this.item;
                int position4 = this.position;
                Dialog dialog4 = this.dialog;
                // Same dispatch as action 2 but driven by the episode list holder; here every
                // network name is compared against a string resource.
                String adNetwork2 = episodeViewHolder.outer.settingsManager.getSettings().getAdNetwork();
                if (context2.getString(R.string.applovin).equals(adNetwork2)) {
                    // Uses the interstitial already held by the outer object and attaches the
                    // close listener that carries the stream data.
                    episodeViewHolder.outer.maxInterstitialAd.showAd();
                    episodeViewHolder.outer.maxInterstitialAd.setListener(new AppLovinCloseListener(episodeViewHolder, streamItem2, position4, context2));
                } else if (context2.getString(R.string.vungle).equals(adNetwork2)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getVunglePlacementId() == null) {
                        PlayerUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                    } else {
                        Vungle.loadAd(episodeViewHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new app.ads.callbacks.VungleQualityLoadListener(episodeViewHolder));
                        Vungle.playAd(episodeViewHolder.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new app.ads.callbacks.VungleEpisodePlayCallback(episodeViewHolder, streamItem2, position4, context2));
                    }
                } else if (context2.getString(R.string.ironsource).equals(adNetwork2)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getIronsourcePlacementId() == null) {
                        PlayerUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                    } else {
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new IronSourceInterstitialListener2(episodeViewHolder, streamItem2, position4, context2));
                    }
                } else if (context2.getString(R.string.appnext).equals(adNetwork2)) {
                    // Unlike branch 2, this reuses the AppNext interstitial held by the outer
                    // object instead of building a new one.
                    episodeViewHolder.outer.interstitialAd.showAd();
                    episodeViewHolder.outer.interstitialAd.setOnAdLoadedCallback(AppnextLoadCallback.SECOND);
                    episodeViewHolder.outer.interstitialAd.setOnAdOpenedCallback(AdOpenAction.SECOND);
                    episodeViewHolder.outer.interstitialAd.setOnAdClickedCallback(AdClickHandler.ONE);
                    episodeViewHolder.outer.interstitialAd.setOnAdClosedCallback(new AdClosedCallback(episodeViewHolder, streamItem2, position4, context2, 1));
                    episodeViewHolder.outer.interstitialAd.setOnAdErrorCallback(AppnextErrorCallback.SECOND);
                } else if (context2.getString(R.string.startapp).equals(adNetwork2)) {
                    episodeViewHolder.outer.startAppAd.showAd(new StartAppDisplayListener4(episodeViewHolder, streamItem2, position4, context2));
                } else if (context2.getString(R.string.unityads).equals(adNetwork2)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getUnityAdUnitId() == null) {
                        PlayerUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Casts the context to the player activity, as branch 2 does.
                        UnityAds.show((EasyPlexMainPlayer) context2, episodeViewHolder.outer.settingsManager.getSettings().getUnityAdUnitId(), new UnityAdsShowListener(episodeViewHolder, streamItem2, position4, context2));
                    }
                } else if (context2.getString(R.string.admob).equals(adNetwork2)) {
                    if (episodeViewHolder.outer.settingsManager.getSettings().getAdmobInterstitialUnitId() == null) {
                        PlayerUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                    } else {
                        InterstitialAd.load(context2, episodeViewHolder.outer.settingsManager.getSettings().getAdmobInterstitialUnitId(), new AdRequest.Builder().build(), new InterstitialLoadListener(episodeViewHolder, context2, streamItem2, position4));
                    }
                } else if (context2.getString(R.string.facebook).equals(adNetwork2)) {
                    com.facebook.ads.InterstitialAd interstitialAd2 = new com.facebook.ads.InterstitialAd(context2, episodeViewHolder.outer.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(new FacebookPlayListener(episodeViewHolder, interstitialAd2, streamItem2, position4, context2)).build());
                } else if (context2.getString(R.string.appodeal).equals(adNetwork2)) {
                    Appodeal.setInterstitialCallbacks(new AppodealContextCallbacks(episodeViewHolder, context2, streamItem2, position4));
                }
                // Dismisses after whichever network branch ran, including the toast paths.
                dialog4.dismiss();
                return;
            case 4:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.owner;
                ArrayList arrayList3 = (ArrayList) this.data;
                int position5 = this.position;
                LatestEpisodes latestEpisodes = (LatestEpisodes) this.item;
                Dialog dialog5 = this.dialog;
                // The URL comes from the chosen quality, while the context and settings both come
                // from the callback's activity.
                PlayerUtils.playLatestEpisodeExternally(qualityPickerCallback.activity, ((QualityOption) arrayList3.get(position5)).url, latestEpisodes, qualityPickerCallback.activity.settingsManager);
                dialog5.hide();
                return;
            case 5:
                StreamSelectionCallback streamSelectionCallback = (StreamSelectionCallback) this.owner;
                ArrayList arrayList4 = (ArrayList) this.data;
                Media media2 = (Media) this.item;
                int position6 = this.position;
                Dialog dialog6 = this.dialog;
                // Context and settings are reached through two outer levels of the holder.
                Context context3 = streamSelectionCallback.holder.outer.outer.context;
                // The URL is always taken from the first quality option; position indexes only the
                // media items list, and get throws IndexOutOfBoundsException if it is out of
                // range.
                String url = ((QualityOption) arrayList4.get(0)).url;
                ActivityContext settingsManager = streamSelectionCallback.holder.outer.outer.settingsManager;
                MediaItem2 mediaItem = (MediaItem2) media2.getMediaItems().get(position6);
                PlayerUtils.playMedia(context3, url, media2, settingsManager);
                dialog6.hide();
                return;
            default:
                // Every action code not listed above lands here, not only one specific value.
                EpisodeHolder episodeHolder = (EpisodeHolder) this.owner;
                ArrayList arrayList5 = (ArrayList) this.data;
                int position7 = this.position;
                HomeData homeData = (HomeData) this.item;
                Dialog dialog7 = this.dialog;
                // Plays the chosen quality URL together with the first episode in the home data.
                PlayerUtils.playEpisode(episodeHolder.holder.outer.outer.context, ((QualityOption) arrayList5.get(position7)).url, (StreamItem) homeData.getEpisodes().get(0), episodeHolder.holder.outer.outer.settingsManager);
                dialog7.hide();
                return;
        }
    }
}
