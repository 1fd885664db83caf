/*
 * Routes callbacks from several unrelated interfaces (ExoPlayer events, ad-loader callbacks, Cast
 * state, Rx consumers and actions) to one target object held in c. The constructor fixes both c
 * and the int a. Methods shared by several roles switch on a to pick the target type and the call
 * to make, while single-role methods ignore a. Each body casts c and its argument before
 * forwarding, so the target and kind paired at construction must match the callback the instance
 * is registered for.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.ext.av1.Gav1Decoder;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.j6_2;
import com.my.target.nativeads.NativeAd;
import com.my.target.o_2;
import com.my.target.q2_2;
import com.my.target.s_2;
import com.my.target.t2_2;
import com.my.target.u4_2;
import com.my.target.v2_2;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.VmListensToRepoForUserAndCheckoutPaylaod;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.animes.AnimeDetailsActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserItem;
import com.fenlanex.ui.moviedetails.MovieDetailsActivity;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.ui.vallevo.ValleVoActivity;
import com.fenlanex.ui.viewmodels.AnimeViewModel;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.fenlanex.ui.viewmodels.UpcomingViewModel;

import engine.TaskInfoLoader;
import engine.TaskListener;

import java.util.Objects;

import repository.HistoryRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

/**
 * Neither field changes after construction, so one instance forwards to the same target in the
 * same way for its whole life.
 */
public final class a0_2
        implements ListenerSet.Event, resolve.ResolveHost.ResultListener,
                   DecoderOutputBuffer.Owner,
                   DrmSessionManagerProvider,
                   o_2.c_2,
                   j6_2.b_2.a_2,
                   s_2.b_2,
                   com.my.target.g0_2.b_2,
                   VmListensToRepoForUserAndCheckoutPaylaod, CastStateListener, Consumer,
                   IntroductoryOverlay.OnOverlayDismissedListener,
                   Action {
    // selects which callback body runs for the shared interfaces
    public final int a;

    /**
     * No check is made on kind: a value that no switch names falls to that switch's default
     * branch, so new a0_2(vm, 3) used as a Consumer calls UpcomingViewModel.onError.
     */
    public a0_2(Object target, int kind) {
        this.a = kind;
        this.c = target;
    }

    @Override
    public void a(q2_2 response, String str) {
        // Kind 3 treats c as a BaseInterstitialAd and the response as a t2_2; any other kind reads
        // them as NativeAd and v2_2.
        switch (a) {
            case 3:
                ((BaseInterstitialAd) c)
                        .handleResult((t2_2) response, str);
                return;
            default:
                NativeAd.a((NativeAd) c, (v2_2) response, str);
                return;
        }
    }

    @Override
    public void a() {
        // Forwards to the static j6_2.g with c as its argument, whatever the kind.
        j6_2.g((j6_2) c);
    }

    @Override
    public void a(Context context) {
        // The context is passed straight through, together with c, to the static u4_2.a.
        u4_2.a((u4_2) c, context);
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        // mediaItem is ignored, so every item gets the one DrmSessionManager held in c.
        return (DrmSessionManager) c;
    }

    /**
     * Empty, so dispatching an event through a ListenerSet to this instance has no effect.
     */
    @Override
    public void invoke(Object obj) {
    }

    // object the callback is forwarded to
    public final Object c;

    @Override
    public void accept(Object obj) {
        // Kinds 9, 15, 16, 17, 19 and the default expect a Throwable in obj; kind 11 expects a
        // BrowserItem.OpenPageEvent.
        switch (a) {
            case 9:
                {
                    final TaskInfoLoader taskInfoLoader = (TaskInfoLoader) c;
                    Throwable th = (Throwable) obj;
                    Objects.requireNonNull(taskInfoLoader);
                    // The error is only logged under tag "e"; the listeners below are told the
                    // tasks changed but never receive the Throwable.
                    Log.e("e", Log.getStackTraceString(th));
                    if (taskInfoLoader.hasListeners()) {
                        for (TaskListener taskListener : taskInfoLoader.listeners) {
                            // Null entries in listeners are skipped rather than throwing.
                            if (taskListener != null) {
                                taskListener.onTasksChanged();
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    final BrowserActivity browserActivity = (BrowserActivity) c;
                    BrowserItem.OpenPageEvent event = (BrowserItem.OpenPageEvent) obj;
                    BrowserItem browserItem = browserActivity.viewModel;
                    WebView webView = browserActivity.webView;
                    Objects.requireNonNull(browserItem);
                    // Stopping the WebView, marking the view model stopped and posting UNKNOWN all
                    // happen before event.url is loaded, so the new page starts from a reset
                    // state.
                    webView.stopLoading();
                    browserItem.stopped = true;
                    browserItem.state.postValue(BrowserItem.PageState.UNKNOWN);
                    browserActivity.loadUrl(event.url);
                    return;
                }
            // These error kinds and the default each hand the Throwable to a view model's static
            // error handler; kind 15 is the one that uses onError2.
            case 15:
                AnimeViewModel.onError2((AnimeViewModel) c, (Throwable) obj);
                return;
            case 16:
                LoginViewModel.onError((LoginViewModel) c, (Throwable) obj);
                return;
            case 17:
                MovieDetailViewModel.onError((MovieDetailViewModel) c, (Throwable) obj);
                return;
            case 19:
                PlayerViewModel.onError((PlayerViewModel) c, (Throwable) obj);
                return;
            default:
                UpcomingViewModel.onError(
                        (UpcomingViewModel) c,
                        (Throwable) obj);
                return;
        }
    }

    @Override
    public void onCastStateChanged(int state) {
        // Kind 8 targets AnimeDetailsActivity; every other kind targets ValleVoActivity with the
        // same rule.
        switch (a) {
            case 8:
                {
                    AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) c;
                    Objects.requireNonNull(animeDetailsActivity);
                    // Only state 1 keeps the overlay; any other state removes it when one is set,
                    // and a null introOverlay means there is nothing to remove.
                    if (state != 1) {
                        IntroductoryOverlay introductoryOverlay = animeDetailsActivity.introOverlay;
                        if (introductoryOverlay != null) {
                            introductoryOverlay.remove();
                        }
                    }
                    return;
                }
            default:
                {
                    ValleVoActivity valleVoActivity = (ValleVoActivity) c;
                    Objects.requireNonNull(valleVoActivity);
                    // Same rule as kind 8, applied to ValleVoActivity.
                    if (state != 1) {
                        IntroductoryOverlay introductoryOverlay2 =
                                valleVoActivity.introOverlay;
                        if (introductoryOverlay2 != null) {
                            introductoryOverlay2.remove();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind is not consulted, so c must be a MovieDetailsActivity; its introOverlay is null after
     * dismissal.
     */
    @Override
    public void onOverlayDismissed() {
        ((MovieDetailsActivity) c).introOverlay =
                null;
    }

    @Override
    public void run() {
        // Kind 13 inserts the player's current History through its repository's DAO; any other
        // kind treats c as a HistoryRepository and deletes every history row. Nothing here
        // switches threads, so the DAO call runs on whichever thread invokes run.
        switch (a) {
            case 13:
                {
                    EasyPlexMainPlayer easyPlexMainPlayer =
                            (EasyPlexMainPlayer) c;
                    HistoryRepository historyRepository =
                            easyPlexMainPlayer.repository;
                    History history = easyPlexMainPlayer.history;
                    historyRepository.historyDao.insertHistory(history);
                    return;
                }
            default:
                ((HistoryRepository) c).historyDao.deleteAllHistory();
                return;
        }
    }

    /**
     * Ignores kind and calls prepareFinalUi on c when the task completes.
     */
    @Override
    public void onTaskCompleted() {
        ((MainPaysheetViewModel) c).prepareFinalUi();
    }

    /**
     * The buffer is cast to VideoDecoderOutputBuffer before being returned to the Gav1Decoder, so
     * any other buffer type throws ClassCastException.
     */
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((Gav1Decoder) c)
                .releaseOutputBuffer((VideoDecoderOutputBuffer) decoderOutputBuffer);
    }
}
