/*
 * Holds a mode, a target and an argument, and uses them for a player listener event, a bookmark
 * delete mapping, a task info error consumer and a set of database actions. apply and accept
 * ignore the mode. invoke reports a video size change in every mode except 0, and run removes a
 * series, saves media or deletes a history entry depending on the mode. Every callback casts the
 * stored objects when it runs, so an instance only works for the callback its mode and objects
 * were built for.
 */
package com.google.android.exoplayer2.analytics;

import android.util.Log;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Series;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.core.storage.AppDatabase;
import com.fenlanex.ui.viewmodels.MovieDetailViewModel;

import engine.TaskInfoLoader;
import engine.TaskListener;

import app.favorites.SeriesAdapter;

import java.util.Objects;
import java.util.UUID;

import timber.log.Timber;

import app.player.options.HistoryAdapter;

import te.BookmarkRepository;

import repository.HistoryRepository;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;

public final class g0_2 implements ListenerSet.Event, Consumer, Function, Action {
    // Selects which of the shared callbacks this instance performs.
    public final int a;
    public final Object c;
    public final Object d;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                return;
            default:
                // In this mode the target is an EventTime and the argument is a VideoSize, unlike
                // the repository and view-model pairs that the other callbacks expect.
                analyticsListener.onVideoSizeChanged((AnalyticsListener.EventTime) this.c, (VideoSize) this.d);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        BookmarkRepository bookmarkRepository = (BookmarkRepository) this.c;
        BrowserBookmark browserBookmark = (BrowserBookmark) this.d;
        Integer count = (Integer) obj;
        // Returns whatever the bookmarks DAO gives back for deleting the stored bookmark, and that
        // value becomes the next item in the reactive chain.
        return bookmarkRepository.db.browserBookmarksDao().delete(browserBookmark);
    }

    @Override
    public final void accept(Object obj) {
        TaskInfoLoader taskInfoLoader = (TaskInfoLoader) this.c;
        UUID uuid = (UUID) this.d;
        Throwable throwable = (Throwable) obj;
        TaskInfoLoader instance = TaskInfoLoader.INSTANCE;
        Objects.requireNonNull(taskInfoLoader);
        String message = "Getting info " + uuid + " error: " + Log.getStackTraceString(throwable);
        Object[] args = new Object[0];
        // The error is logged through Timber, so it appears only if a Timber tree is planted.
        Timber.e(message, args);
        // Null listeners are skipped, and nothing is notified when the loader reports no
        // listeners.
        if (taskInfoLoader.hasListeners()) {
            for (TaskListener listener : taskInfoLoader.listeners) {
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }

    @Override
    public final void run() {
        // Mode 4 removes the series through the adapter's repository, and mode 5 saves the media.
        // Every other mode deletes the history entry from the database.
        switch (this.a) {
            case 4:
                SeriesAdapter.SeriesViewHolder seriesViewHolder = (SeriesAdapter.SeriesViewHolder) this.c;
                Series series = (Series) this.d;
                // The series is removed through the repository of the view holder's enclosing
                // adapter.
                SeriesAdapter seriesAdapter = seriesViewHolder.this$0;
                seriesAdapter.repository.removeSeries(series);
                return;
            case 5:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) this.c;
                movieDetailViewModel.repository.mediaDao.save((Media) this.d);
                return;
            default:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) this.c;
                History history = (History) this.d;
                HistoryRepository historyRepository = historyViewHolder.this$0.historyRepository;
                // A null repository throws NullPointerException here, before anything is logged or
                // deleted.
                Objects.requireNonNull(historyRepository);
                Object[] args = {history.getTitle()};
                // The entry's title is logged at debug level before the delete runs.
                Timber.d("Removing %s to database", args);
                historyRepository.historyDao.delete(history);
                return;
        }
    }

    public g0_2(Object target, Object argument, int mode) {
        this.a = mode;
        this.c = target;
        this.d = argument;
    }
}
