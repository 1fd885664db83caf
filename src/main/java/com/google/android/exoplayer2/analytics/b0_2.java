/*
 * Routes callbacks from ExoPlayer, ad SDKs, Cast, Rx and Google Mobile Ads to one target stored in
 * c, with the int a choosing the body for methods that several roles share. Download work makes up
 * much of it: accept records checksum verification results and computed checksums, and apply
 * builds the filtered, sorted download list for DownloadsViewModel. onNativeAdLoaded fills an
 * AccountFragment's ad layout, and run writes an episode's History through the adapter's
 * repository. Each body casts c and its argument, so the target and kind chosen at construction
 * must fit the callback being used.
 */
package com.google.android.exoplayer2.analytics;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import io.reactivex.Flowable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.x0_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.my.target.i_2;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.o0_2;
import com.my.target.q2_2;
import com.my.target.q6_2;
import com.my.target.s2_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.ui.filemanager.FileListAdapter;
import com.fenlanex.ui.moviedetails.MovieNotificationLaunchActivity;
import com.fenlanex.ui.viewmodels.LoginViewModel;
import com.fenlanex.ui.viewmodels.PlayerViewModel;
import com.fenlanex.ui.viewmodels.SerieDetailViewModel;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;
import com.fenlanex.ui.viewmodels.UpcomingViewModel;

import checksum.ChecksumCalculator;
import checksum.ChecksumState;

import downloads.DownloadsFilter;
import downloads.DownloadsViewModel;

import engine.TaskInfoLoader;

import app.ads.callbacks.EpisodeAdapter;

import app.download.DownloadInfoCallback;

import app.fragment.AccountFragment;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import repository.HistoryRepository;

import app.vallevo.listeners.SeasonAdapter;

import sorting.SortComparator;

import storage.DataRepository;

import v3.d_2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

/**
 * Both fields are final, so each instance forwards to one target in one way for its whole life.
 */
public final class b0_2
        implements ListenerSet.Event,
                   ExtractorsFactory,
                   i_2.c_2,
                   q6_2.a_2,
                   Consumer,
                   Function,
                   NativeAd.OnNativeAdLoadedListener,
                   CastStateListener, Action {

    // object the callback is forwarded to
    public final Object c;

    /**
     * kind is stored unchecked; values not named in a switch reach its default branch, so a kind
     * of 11 given to accept calls UpcomingViewModel.onError.
     */
    public b0_2(Object target, int kind) {
        this.a = kind;
        this.c = target;
    }

    /**
     * Ignores kind: c is always read as an InstreamAudioAd and the response as an s2_2.
     */
    @Override
    public void a(q2_2 response, String str) {
        InstreamAudioAd.a((InstreamAudioAd) c, (s2_2) response, str);
    }

    /**
     * Passes the flag unchanged to b on the o0_2 held in c.
     */
    @Override
    public void a(boolean z) {
        ((o0_2) c).b(z);
    }

    @Override
    public Extractor[] createExtractors() {
        // An empty array means this factory offers no extractor, so no container format can be
        // parsed through it.
        return new Extractor[0];
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // ExoPlayer's interface default ignores the uri and headers and calls createExtractors(),
        // so this also returns the empty array.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * Empty, so ListenerSet dispatch to this instance does nothing.
     */
    @Override
    public void invoke(Object obj) {
    }

    @Override
    public void accept(Object obj) {
        // Kind 4 expects a DownloadInfo, kind 5 a String, kind 6 a List, and kinds 12 to 15 and
        // the default a Throwable.
        switch (a) {
            case 4:
                {
                    TaskInfoLoader taskInfoLoader = (TaskInfoLoader) c;
                    DownloadInfo downloadInfo = (DownloadInfo) obj;
                    // A passing check sets status 200 and clears the message; a failing one sets
                    // 490 with the localized checksum error. Either result is saved through
                    // updateInfo with both flags false.
                    if (taskInfoLoader.verifyChecksum(downloadInfo)) {
                        downloadInfo.statusCode = 200;
                        downloadInfo.statusMsg = null;
                    } else {
                        downloadInfo.statusCode = 490;
                        downloadInfo.statusMsg = taskInfoLoader.context.getString(R.string.error_verify_checksum);
                    }
                    ((DataRepository) taskInfoLoader.repository).updateInfo(downloadInfo, false, false);
                    return;
                }
            case 5:
                {
                    ChecksumCalculator checksumCalculator = (ChecksumCalculator) c;
                    String str = (String) obj;
                    ChecksumState state = checksumCalculator.state;
                    // The checksum value is stored and property 11 notified before the status
                    // becomes CALCULATED.
                    state.value = str;
                    state.notifyPropertyChanged(11);
                    checksumCalculator.state.setStatus(ChecksumState.ChecksumStatus.CALCULATED);
                    return;
                }
            case 6:
                ((FileListAdapter) c)
                        .setItems((List) obj);
                return;
            case 12:
                // Error kinds forward the Throwable to the matching view model's static onError.
                LoginViewModel.onError((LoginViewModel) c, (Throwable) obj);
                return;
            case 13:
                PlayerViewModel.onError((PlayerViewModel) c, (Throwable) obj);
                return;
            case 14:
                SerieDetailViewModel.onError((SerieDetailViewModel) c, (Throwable) obj);
                return;
            case 15:
                StreamingDetailViewModel.onError((StreamingDetailViewModel) c, (Throwable) obj);
                return;
            default:
                UpcomingViewModel.onError(
                        (UpcomingViewModel) c,
                        (Throwable) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The chain wraps the given list, then applies statusFilter, then the step built from
        // DownloadsFilter, then the one using its sortComparator. A null list, statusFilter or
        // sortComparator throws NullPointerException with the messages below. Each call returns a
        // new Single.
        DownloadsViewModel downloadsViewModel = (DownloadsViewModel) c;
        List list = (List) obj;
        Objects.requireNonNull(downloadsViewModel);
        Objects.requireNonNull(list, "source is null");
        // Items are emitted in list order; an empty list flows through every step and ends as an
        // empty list rather than an error.
        Flowable source = Flowable.fromIterable(list);
        DownloadInfoCallback downloadInfoCallback =
                downloadsViewModel.statusFilter;
        Objects.requireNonNull(source);
        Objects.requireNonNull(downloadInfoCallback, "predicate is null");
        Flowable filtered =
                source.filter(downloadInfoCallback);
        DownloadsFilter filter = downloadsViewModel.filter;
        Objects.requireNonNull(filter);
        // The second filter step uses a d_2 built from the view model's DownloadsFilter with kind
        // 4, and every item that passes is then mapped through x0_2.m.
        d_2 predicate = new d_2(filter, 4);
        Objects.requireNonNull(filtered);
        Flowable mapped =
                filtered
                        .filter(predicate)
                        .map(x0_2.m);
        SortComparator sortComparator = downloadsViewModel.filter.sortComparator;
        Objects.requireNonNull(mapped);
        Objects.requireNonNull(sortComparator, "sortFunction");
        // sorted buffers every item until the source completes before emitting, so the whole
        // filtered list is held in memory at once.
        Flowable sorted =
                mapped.sorted(sortComparator);
        Objects.requireNonNull(sorted);
        // Nothing runs until the returned Single is subscribed.
        return sorted.toList();
    }

    @Override
    public void onCastStateChanged(int state) {
        MovieNotificationLaunchActivity movieNotificationLaunchActivity =
                (MovieNotificationLaunchActivity) c;
        Objects.requireNonNull(movieNotificationLaunchActivity);
        // Ignores kind; any cast state other than 1 asks the activity to show its intro overlay,
        // and state 1 does nothing.
        if (state != 1) {
            movieNotificationLaunchActivity.showIntroOverlay();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AccountFragment accountFragment = (AccountFragment) c;
        // requireActivity throws IllegalStateException if the fragment is detached. When the
        // activity is destroyed, finishing or changing configuration, the new ad is destroyed at
        // the end instead of shown.
        if (!accountFragment.requireActivity().isDestroyed()
                && !accountFragment.requireActivity().isFinishing()
                && !accountFragment.requireActivity().isChangingConfigurations()) {
            // The previously shown ad is destroyed before the new one replaces it, so the fragment
            // holds at most one ad.
            NativeAd nativeAd2 = accountFragment.nativeAd;
            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            accountFragment.nativeAd = nativeAd;
            NativeAdView nativeAdView =
                    (NativeAdView)
                            accountFragment.getLayoutInflater().inflate(R.layout.ad_unified, null);
            // Each asset view is registered from its id in the ad_unified layout before any
            // content is filled in.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Missing text assets use visibility 4 (View.INVISIBLE), which hides the view but
            // keeps its space; present ones are set to 0 (View.VISIBLE) and filled.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(4);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(4);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((Button) nativeAdView.getCallToActionView())
                        .setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                // A missing icon uses 8 (View.GONE), so unlike the other assets its slot takes no
                // space.
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView())
                        .setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(4);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(4);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
            if (nativeAd.getAdvertiser() == null) {
                View advertiserView =
                        nativeAdView.getAdvertiserView();
                // requireNonNull throws NullPointerException if the layout has no ad_advertiser
                // view.
                Objects.requireNonNull(advertiserView);
                advertiserView.setVisibility(4);
            } else {
                View advertiserView = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView);
                ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(0);
            }
            // setNativeAd is called after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd);
            // The container is emptied first so only the newly built ad view is shown.
            accountFragment.binding.adContainer.removeAllViews();
            accountFragment.binding.adContainer.addView(nativeAdView);
            return;
        }
        // Reached only when the activity is going away; the ad is destroyed without being
        // displayed or stored.
        nativeAd.destroy();
    }

    @Override
    public void run() {
        // Kind 10 reads the EpisodeAdapter behind an EpisodeAdapter.EpisodeViewHolder, any other
        // kind the SeasonAdapter behind a SeasonAdapter.EpisodeViewHolder; both insert the
        // adapter's History through the repository's historyDao on the calling thread.
        switch (a) {
            case 10:
                {
                    EpisodeAdapter episodeAdapter =
                            ((EpisodeAdapter.EpisodeViewHolder) c).parent;
                    HistoryRepository historyRepository =
                            episodeAdapter.repository;
                    History history =
                            episodeAdapter.history;
                    historyRepository.historyDao.insertHistory(history);
                    return;
                }
            default:
                {
                    SeasonAdapter seasonAdapter =
                            ((SeasonAdapter.EpisodeViewHolder) c).parent;
                    HistoryRepository historyRepository2 =
                            seasonAdapter.episodeViewModel;
                    History history2 = seasonAdapter.savedHistory;
                    historyRepository2.historyDao.insertHistory(history2);
                    return;
                }
        }
    }

    // selects which callback body runs for the shared interfaces
    public final int a;
}
