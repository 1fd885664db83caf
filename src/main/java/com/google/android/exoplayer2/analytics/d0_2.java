/*
 * Bundles several unrelated callback interfaces into one object whose behaviour depends on the
 * mode given to the constructor, together with a target and an argument. Each callback casts the
 * stored target and argument to the types its mode expects and then calls into them. The RxJava
 * consumer either shows a deletion snackbar on the bookmarks screen or reports a failed bookmark
 * deletion. The video-completed callback starts playback of a media or history item. If a mode
 * does not match the types of the stored objects, the cast fails with a ClassCastException when
 * the callback runs, so the constructor arguments must suit the mode.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;
import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.snackbar.Snackbar;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.util.List;
import java.util.Objects;

import app.player.options.HistoryAdapter;

import qe.ActivityResultSink;

import bookmarks.BookmarkDeleteHandler;
import io.reactivex.functions.Consumer;

public final class d0_2 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        Consumer, VideoListener {
    // Selects which of the shared callbacks this instance performs.
    public final int a;
    /**
     * The object the callback acts on; depending on the mode, it is the bookmarks activity, the
     * bookmark delete handler, the streaming details activity or a history view holder.
     */
    public final Object c;
    /**
     * The value handed to the target, such as a bookmark list, a single bookmark, a media item or
     * a history entry.
     */
    public final Object d;

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Mode 4 treats the emitted value as an Integer count and every other mode treats it as a
        // Throwable, so each instance must be subscribed to the stream channel that matches its
        // mode.
        switch (this.a) {
            case 4:
                BrowserBookmarksActivity browserBookmarksActivity = (BrowserBookmarksActivity) this.c;
                List<BrowserBookmark> list = (List) this.d;
                Integer count = (Integer) obj;
                int defaultFlag = BrowserBookmarksActivity.DEFAULT_FLAG;
                // The plural form comes from the size of the stored bookmark list; for example, a
                // list of three bookmarks selects the quantity form for 3.
                String quantityString = browserBookmarksActivity.getResources().getQuantityString(R.plurals.browser_bookmark_deleted, list.size());
                // -1 is Snackbar.LENGTH_SHORT, so the message dismisses itself.
                Snackbar.make(browserBookmarksActivity.binding.root, quantityString, -1).show();
                return;
            default:
                BookmarkDeleteHandler bookmarkDeleteHandler = (BookmarkDeleteHandler) this.c;
                BrowserBookmark browserBookmark = (BrowserBookmark) this.d;
                Throwable throwable = (Throwable) obj;
                String tag = BookmarkDeleteHandler.TAG;
                // A null handler throws NullPointerException here, before anything is logged or
                // any result is sent.
                Objects.requireNonNull(bookmarkDeleteHandler);
                Log.e(BookmarkDeleteHandler.TAG, Log.getStackTraceString(throwable));
                // The bookmark is attached under the bookmark extra of the failure action intent
                // that goes back to the host.
                Intent intent = new Intent("result_action_delete_bookmark_failed");
                intent.putExtra("bookmark", browserBookmark);
                ActivityResultSink.ResultCode resultCode = ActivityResultSink.ResultCode.OK;
                // The dialog is dismissed before the result is delivered, and the host must
                // implement ActivityResultSink or the cast throws.
                bookmarkDeleteHandler.dialog.dismiss();
                ((ActivityResultSink) bookmarkDeleteHandler.host).deliverResult(intent, resultCode);
                return;
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
    }

    /**
     * Stores the values without checking them, so a mismatch between mode and objects only shows
     * up when a callback casts the fields.
     */
    public d0_2(Object target, Object argument, int mode) {
        this.a = mode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void onVideoCompleted() {
        // Mode 6 plays the stored media in the streaming details activity, and any other mode
        // replays the stored history entry through its view holder.
        switch (this.a) {
            case 6:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.c;
                Media media = (Media) this.d;
                int defaultFlag = StreamingetailsActivity.DEFAULT_FLAG;
                streamingetailsActivity.playMedia(media);
                return;
            default:
                HistoryAdapter.HistoryViewHolder historyViewHolder = (HistoryAdapter.HistoryViewHolder) this.c;
                History history = (History) this.d;
                int viewType = HistoryAdapter.HistoryViewHolder.VIEW_TYPE;
                historyViewHolder.playHistory(history);
                return;
        }
    }
}
