/*
 * Adapts two stored objects, c and d, to ExoPlayer listener events, an ad-loader callback, Rx
 * consumers and actions, and a rewarded-ad listener, with the int a choosing the body where one
 * interface serves several roles. The main path is accept, which reacts to a DownloadInfo update
 * for TaskInfoLoader. It schedules or relocates the download depending on its status and notifies
 * task listeners. When a checksum exists, it reloads the record on the io scheduler and hands it
 * to b0_2 kind 4 for verification. Callers must pair c and d with the kind, since every body casts
 * them.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.q2_2;
import com.my.target.s_2;
import com.my.target.v2_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.Animes;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.downloadmanager.core.model.ChangeableParams;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.fenlanex.ui.downloadmanager.service.DownloadService;
import com.fenlanex.ui.viewmodels.AnimeViewModel;

import app.ads.EpisodesAdapter;

import engine.ScheduledTask;
import engine.TaskInfoLoader;
import engine.TaskListener;

import app.favorites.MediaAdapter;

import app.prefs.AppPreferences;

import repository.CastHelper;

import storage.DataRepository;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public final class c0_2
        implements ListenerSet.Event,
                   s_2.b_2, Consumer, OnUserEarnedRewardListener,
                   Action {

    /**
     * Arguments are stored without checks; their order matters because c and d are cast to
     * different types in each body.
     */
    public c0_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public void a(q2_2 response, String str) {
        // Ignores kind: c is the NativeBannerAdLoader and d the com.my.target.b_2 passed along
        // with the v2_2 response.
        NativeBannerAdLoader.a((NativeBannerAdLoader) c, (com.my.target.b_2) d, (v2_2) response, str);
    }

    @Override
    public void accept(Object obj) {
        final TaskInfoLoader taskInfoLoader = (TaskInfoLoader) c;
        UUID uuid = (UUID) d;
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        // Status handling runs only for a non-null info.
        if (downloadInfo != null) {
            int i = downloadInfo.statusCode;
            // Statuses 194 and 195 hand the download to ScheduledTask.schedule; status 200 moves
            // it only when the move-after-download preference is on, which defaults to off.
            if (i == 194 || i == 195) {
                ScheduledTask.schedule(taskInfoLoader.context, downloadInfo);
            } else if (i == 200
                    && ((AppPreferences)
                            taskInfoLoader.pref)
                            .prefs
                            .getBoolean(
                                    ((AppPreferences)
                                                    taskInfoLoader.pref)
                                            .context
                                            .getString(R.string.pref_key_move_after_download),
                                    false)) {
                Uri parse =
                        Uri.parse(
                                ((AppPreferences)
                                                taskInfoLoader.pref)
                                        .getMoveAfterDownloadIn());
                if (parse != null) {
                    // The move is requested by starting DownloadService with ACTION_CHANGE_PARAMS,
                    // the download id and a ChangeableParams carrying the target directory in
                    // dirPath.
                    ChangeableParams changeableParams =
                            new ChangeableParams();
                    changeableParams.dirPath = parse;
                    UUID id = downloadInfo.id;
                    Intent intent = new Intent(taskInfoLoader.context, DownloadService.class);
                    intent.setAction("com.fenlanex.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                    intent.putExtra("download_id", id);
                    intent.putExtra("params", changeableParams);
                    taskInfoLoader.context.startService(intent);
                }
            }
        }
        // Listeners are notified after any scheduling or move request, whatever the status, and
        // null entries are skipped.
        if (taskInfoLoader.hasListeners()) {
            for (TaskListener taskListener : taskInfoLoader.listeners) {
                if (taskListener != null) {
                    taskListener.onTasksChanged();
                }
            }
        }
        // With a non-empty checksum, the stored record is reloaded by uuid on the io scheduler and
        // mapped through d_2.j. It is then passed to b0_2 kind 4, which records 200 or 490. Errors
        // go to f0_2 with the loader and uuid, and the Disposable joins the loader's disposables.
        if (!TextUtils.isEmpty(downloadInfo.checksum)) {
            taskInfoLoader.disposables.add(
                    ((DataRepository) taskInfoLoader.repository)
                            .db
                            .downloadDao()
                            .getInfoByIdSingle(uuid)
                            .subscribeOn(Schedulers.io())
                            .map(com.google.android.exoplayer2.d_2.j)
                            .subscribe(
                                    new b0_2(
                                            taskInfoLoader, 4),
                                    new f0_2(
                                            taskInfoLoader, uuid, 2)));
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 ignores the listener; kind 1 reports Metadata d at EventTime c through
        // onMetadata, and any other kind reports Player.Commands d through
        // onAvailableCommandsChanged.
        switch (a) {
            case 0:
                return;
            case 1:
                ((AnalyticsListener) obj).onMetadata(
                        (AnalyticsListener.EventTime) c,
                        (Metadata) d);
                return;
            default:
                ((AnalyticsListener) obj).onAvailableCommandsChanged(
                        (AnalyticsListener.EventTime) c,
                        (Player.Commands) d);
                return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Ignores kind and forwards the stored LatestEpisodes, not the RewardItem, to the
        // listener's onRewarded.
        EpisodesAdapter.QualityResultListener qualityResultListener =
                (EpisodesAdapter.QualityResultListener) c;
        LatestEpisodes latestEpisodes = (LatestEpisodes) d;
        qualityResultListener.onRewarded(latestEpisodes);
    }

    @Override
    public void run() {
        // Kind 7 removes Media d through the view holder's parent repository; any other kind logs
        // the name of Animes d and then deletes it through the AnimeViewModel repository's
        // animeDao. Both run on the thread that invokes run.
        switch (a) {
            case 7:
                {
                    MediaAdapter.MediaViewHolder mediaViewHolder =
                            (MediaAdapter.MediaViewHolder) c;
                    Media media = (Media) d;
                    mediaViewHolder.parent.repository.removeMedia(media);
                    return;
                }
            default:
                {
                    AnimeViewModel animeViewModel = (AnimeViewModel) c;
                    Animes animes = (Animes) d;
                    CastHelper moviesRepository =
                            animeViewModel.repository;
                    Objects.requireNonNull(moviesRepository);
                    Timber.d("Removing %s to database", animes.getName());
                    moviesRepository.animeDao.deleteAnime(animes);
                    return;
                }
        }
    }

    public final Object d;
    public final Object c;
    // selects which callback body runs for the shared interfaces
    public final int a;
}
