/*
 * Click handler whose behaviour is set by an integer type fixed at construction, plus three
 * untyped objects whose roles depend on that type. Type 0 toggles the visibility of three views.
 * Type 1 runs a background action for an anime item and closes a dialog. Every other type shows an
 * interstitial for a live TV item through whichever ad network the app config names, then closes
 * the ad dialog. The objects are cast on each click, so the caller must pair each type with
 * matching objects or the click fails with ClassCastException.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.callbacks.AdMobLoadCallback2;
import app.ads.callbacks.AppLovinAdListener2;
import app.ads.callbacks.AppnextAdClosedListener;
import app.ads.callbacks.AppnextErrorCallback;
import app.ads.callbacks.AppnextLoadCallback;
import app.ads.callbacks.LiveTvAppnextOpenedListener;
import app.ads.callbacks.AppnextClickListener;
import app.ads.callbacks.AppodealMediaCallbacks;
import app.ads.callbacks.FacebookInterstitialListener3;
import app.ads.callbacks.IronSourceInterstitialListener3;
import app.ads.callbacks.LiveTvAdapter;
import app.ads.callbacks.StartAppPlayListener;
import app.ads.callbacks.UnityPlayListener;
import app.ads.callbacks.VungleLoadListener2;
import app.ads.callbacks.VunglePlayListener;
import player.CastMediaProvider;
import app.favorites.AnimeAdapter;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class AdDisplayClickListener implements View.OnClickListener {
    /**
     * Meaning depends on type, in first, second, third order: for 0 a TextView, Button and
     * ImageButton; for 1 an AnimeViewHolder, Animes and Dialog; for any other value a
     * LiveTvViewHolder, Media and Dialog.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in onClick; only 0 and 1 are special, so any other value, including
     * negatives, takes the live TV ad branch.
     */
    public final int type;

    public AdDisplayClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (type) {
            case 0:
                TextView textView = (TextView) first;
                Button button = (Button) second;
                ImageButton imageButton = (ImageButton) third;
                int requestCode = AccountFragment.REQUEST_CODE;
                // Shows the text view and removes the button and image button from the layout
                // (GONE, value 8), so they take no space.
                textView.setVisibility(0);
                button.setVisibility(8);
                imageButton.setVisibility(8);
                return;
            case 1:
                AnimeAdapter.AnimeViewHolder animeViewHolder = (AnimeAdapter.AnimeViewHolder) first;
                Animes animes = (Animes) second;
                Dialog dialog = (Dialog) third;
                CompositeDisposable compositeDisposable = animeViewHolder.adapter.disposables;
                com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2 action = new com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2(animeViewHolder, animes, 8);
                // The action runs on the IO scheduler, off the main thread; adding the
                // subscription to the adapter's CompositeDisposable lets it be disposed together
                // with the adapter's other work.
                compositeDisposable.add(Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe());
                // The dialog closes right away, without waiting for the background action to
                // finish.
                dialog.dismiss();
                return;
            default:
                LiveTvAdapter.LiveTvViewHolder liveTvViewHolder = (LiveTvAdapter.LiveTvViewHolder) first;
                Media media = (Media) second;
                Dialog adDialog = (Dialog) third;
                ((EasyPlexMainPlayer) liveTvViewHolder.adapter.activity).hideLoader(true);
                // The configured network name is compared against string resources in a fixed
                // order and the first match wins; if none matches, no ad is requested and only the
                // dialog is dismissed.
                String adNetwork = liveTvViewHolder.adapter.appConfig.get().getAdNetwork();
                if (liveTvViewHolder.adapter.context.getString(R.string.applovin).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) liveTvViewHolder.adapter.activity).hideLoader(true);
                    // The adapter's preloaded interstitial is shown, and a listener holding the
                    // view holder and media is attached to it.
                    liveTvViewHolder.adapter.maxInterstitial.showAd();
                    liveTvViewHolder.adapter.maxInterstitial.setListener(new AppLovinAdListener2(liveTvViewHolder, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.vungle).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) liveTvViewHolder.adapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvViewHolder.adapter.context).getCastProvider()).setAdShowing(false);
                    // A load request and a play request go out for the same placement id from
                    // config; the play listener receives the media.
                    Vungle.loadAd(liveTvViewHolder.adapter.appConfig.get().getVunglePlacementId(), new VungleLoadListener2(liveTvViewHolder));
                    Vungle.playAd(liveTvViewHolder.adapter.appConfig.get().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(liveTvViewHolder, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.ironsource).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) liveTvViewHolder.adapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvViewHolder.adapter.context).getCastProvider()).setAdShowing(false);
                    // This network only starts loading here; the global listener registered next
                    // is given the view holder and media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener3(liveTvViewHolder, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.appnext).equals(adNetwork)) {
                    // The adapter's interstitial is shown and then all five callbacks are set;
                    // only the closed callback is built per click, carrying the view holder and
                    // media, while the others are shared instances.
                    liveTvViewHolder.adapter.interstitial.showAd();
                    liveTvViewHolder.adapter.interstitial.setOnAdLoadedCallback(AppnextLoadCallback.FOURTH);
                    liveTvViewHolder.adapter.interstitial.setOnAdOpenedCallback(LiveTvAppnextOpenedListener.INSTANCE);
                    liveTvViewHolder.adapter.interstitial.setOnAdClickedCallback(AppnextClickListener.INSTANCE);
                    liveTvViewHolder.adapter.interstitial.setOnAdClosedCallback(new AppnextAdClosedListener(liveTvViewHolder, media));
                    liveTvViewHolder.adapter.interstitial.setOnAdErrorCallback(AppnextErrorCallback.FOURTH);
                } else if (liveTvViewHolder.adapter.context.getString(R.string.startapp).equals(adNetwork)) {
                    LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
                    ((EasyPlexMainPlayer) liveTvAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvAdapter.context).getCastProvider()).setAdShowing(false);
                    liveTvAdapter.startAppAd.showAd(new StartAppPlayListener(liveTvAdapter, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.unityads).equals(adNetwork)) {
                    LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
                    ((EasyPlexMainPlayer) liveTvAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvAdapter.context).getCastProvider()).setAdShowing(false);
                    // The placement id comes from config, and the player activity is passed as the
                    // host for the ad.
                    UnityAds.show((EasyPlexMainPlayer) liveTvAdapter.context, liveTvAdapter.appConfig.get().getUnityPlacementId(), new UnityPlayListener(liveTvAdapter, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.admob).equals(adNetwork)) {
                    LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
                    ((EasyPlexMainPlayer) liveTvAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvAdapter.context).getCastProvider()).setAdShowing(false);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A fresh interstitial is loaded with an empty request for the configured unit
                    // id; the load callback receives the adapter and media.
                    InterstitialAd.load(liveTvAdapter.context, liveTvAdapter.appConfig.get().getAdMobUnitId(), adRequest, new AdMobLoadCallback2(liveTvAdapter, media));
                } else if (liveTvViewHolder.adapter.context.getString(R.string.facebook).equals(adNetwork)) {
                    LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
                    ((EasyPlexMainPlayer) liveTvAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvAdapter.context).getCastProvider()).setAdShowing(false);
                    // A new interstitial is created on each click for the configured placement id,
                    // and its listener also holds the ad object itself.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(liveTvAdapter.context, liveTvAdapter.appConfig.get().getFacebookPlacementId());
                    FacebookInterstitialListener3 facebookListener = new FacebookInterstitialListener3(liveTvAdapter, interstitialAd, media);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookListener).build());
                } else if (liveTvViewHolder.adapter.context.getString(R.string.appodeal).equals(adNetwork)) {
                    LiveTvAdapter liveTvAdapter = liveTvViewHolder.adapter;
                    ((EasyPlexMainPlayer) liveTvAdapter.activity).hideLoader(true);
                    ((CastMediaProvider) ((EasyPlexMainPlayer) liveTvAdapter.context).getCastProvider()).setAdShowing(false);
                    // Only the interstitial callbacks are replaced here, with a new object holding
                    // the adapter and media.
                    Appodeal.setInterstitialCallbacks(new AppodealMediaCallbacks(liveTvAdapter, media));
                }
                // Reached after every network branch and after the no-match case, so the ad dialog
                // always closes on a click of this type.
                adDialog.dismiss();
                return;
        }
    }
}
