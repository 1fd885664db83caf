/*
 * Gathers callbacks for ad rewards, RxJava actions, file downloads, task completion, popup menus
 * and player listener events into one class whose fields hold a mode, a target and an argument.
 * Each callback casts the target and argument to the types its mode expects and hands them to the
 * target. A reward starts playback, the action removes a stream from the watchlist, and a
 * downloaded subtitle archive is unpacked by subtitle type. A completed task passes an intent to a
 * service, and bookmark or download menu clicks are dispatched. The constructor does no checking,
 * so the caller must pair each mode with matching objects.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.my.target.f_2;
import com.my.target.q2_2;
import com.my.target.r2_2;
import com.my.target.t0_2;
import com.my.target.u2_2;
import com.fenlanex.R;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksActivity;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarksAdapter;
import com.fenlanex.ui.downloadmanager.ui.browser.bookmarks.EditBookmarkActivity;
import com.fenlanex.ui.downloadmanager.ui.main.DownloadItem;
import com.fenlanex.ui.player.activities.EasyPlexPlayerActivity.PlayerSubtitleTask;
import com.fenlanex.ui.streaming.StreamingetailsActivity;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.favorites.StreamingHomeAdapter;

import app.player.listeners.AssFileUnzipConsumer;
import app.player.listeners.SrtFileUnzipConsumer;
import app.player.listeners.SubtitleUnzipConsumer;


import app.player.options.HistoryAdapter;

import app.util.DownloadHelper2;

import net.lingala.zip4j.exception.ZipException;

import net.lingala.zip4j.model.FileHeader;

import data.subtitles.ServerEntry;

import app.chooser.DownloadListAdapter;
import io.reactivex.functions.Action;
import net.lingala.zip4j.ZipFile;

public final class e0_2 implements ListenerSet.Event, OnCompleteListener, f_2.c_2, PopupMenu.OnMenuItemClickListener,
        Action, DownloadHelper2.DownloadCallback, OnUserEarnedRewardListener {
    // Selects which of the shared callbacks this instance performs.
    public final int a;
    /**
     * Receiver of the callback, cast per mode to an activity, a view holder, a click listener, a
     * service, a repository or a subtitle task.
     */
    public final Object c;
    /**
     * Payload for the receiver, cast per mode; examples are a Media, a History, a Stream, an
     * Intent, a bookmark, a download item or a list of subtitle server entries.
     */
    public final Object d;

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Mode 10 starts the stored media in the streaming details screen, every other mode
        // replays the stored history entry, and the reward item plays no part in the choice.
        switch (this.a) {
            case 10:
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

    @Override
    public final void run() {
        // This callback ignores the mode and always treats the target as a streaming home holder,
        // so any instance used as an Action must carry one.
        StreamingHomeAdapter.StreamingHomeHolder streamingHomeHolder = (StreamingHomeAdapter.StreamingHomeHolder) this.c;
        Stream stream = (Stream) this.d;
        // The removal goes through the watchlist handler of the holder's enclosing adapter.
        StreamingHomeAdapter streamingHomeAdapter = streamingHomeHolder.this$0;
        streamingHomeAdapter.watchlistHandler.removeStream(stream);
    }

    @Override
    public final void a(q2_2 item, String value) {
        // Forwards the target, the argument and the received item and value to t0_2.a, casting the
        // item to r2_2; a q2_2 that is not an r2_2 throws ClassCastException.
        t0_2.a((t0_2) this.c, (u2_2) this.d, (r2_2) item, value);
    }

    @Override
    public final void onDownloadComplete(File file) throws ZipException {
        // The argument must be a list of ServerEntry; list.get(0) throws on an empty list once the
        // first branch is not taken.
        PlayerSubtitleTask callback = (PlayerSubtitleTask) this.c;
        List list = (List) this.d;
        Objects.requireNonNull(callback);
        Log.i("TAG", "file download completed");
        ZipFile zipExtractor = new ZipFile("subs.zip");
        // The header returned here decides the path: a non-null header is extracted directly, and
        // a null one falls through to the type checks below.
        FileHeader entry = androidx.fragment.app.v_2.e(callback.this$0, new StringBuilder(), "/subs.zip", zipExtractor);
        if (entry != null) {
            // The destination is getExternalFilesDir, called with the absolute path of the system
            // data directory as its type argument.
            zipExtractor.extractFile(entry, String.valueOf(callback.this$0.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath())));
        } else if (((ServerEntry) list.get(0)).getType() != null && !((ServerEntry) list.get(0)).getType().isEmpty() && ((ServerEntry) list.get(0)).getType().equals("vtt")) {
            ZipFile zipExtractor2 = new ZipFile(com.amazon.device.ads.a0_2.a(callback.this$0, new StringBuilder(), "/subs.zip"));
            zipExtractor2.getFileHeaders().forEach(new SubtitleUnzipConsumer(callback, file));
        } else if (((ServerEntry) list.get(0)).getType() != null && !((ServerEntry) list.get(0)).getType().isEmpty() && ((ServerEntry) list.get(0)).getType().equals("ass")) {
            new ZipFile(com.amazon.device.ads.a0_2.a(callback.this$0, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new AssFileUnzipConsumer(callback, file));
        } else if (((ServerEntry) list.get(0)).getType() == null || ((ServerEntry) list.get(0)).getType().isEmpty() || !((ServerEntry) list.get(0)).getType().equals("srt")) {
            // 0 is Toast.LENGTH_SHORT; this is the only outcome for an unrecognised subtitle type.
            Toast.makeText(callback.this$0, R.string.cannot_load_subs, 0).show();
        } else {
            new ZipFile(com.amazon.device.ads.a0_2.a(callback.this$0, new StringBuilder(), "/subs.zip")).getFileHeaders().forEach(new SrtFileUnzipConsumer(callback, file));
        }
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.a) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Mode 3 hands the stored intent to the service once the task completes, without looking
        // at the task's result; other modes pass the repository, the argument and the task to
        // DefaultGooglePayRepository.a.
        switch (this.a) {
            case 3:
                EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.c;
                Intent intent = (Intent) this.d;
                int serviceFlag = EnhancedIntentService.g_4;
                enhancedIntentService.a(intent);
                return;
            default:
                DefaultGooglePayRepository.a((DefaultGooglePayRepository) this.c, this.d, task);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Mode 6 handles the bookmark popup and every other mode handles the download popup; both
        // return true, which marks the click as consumed even when no listener is set.
        switch (this.a) {
            case 6:
                BrowserBookmarksAdapter.ClickListener bookmarkClickListener = (BrowserBookmarksAdapter.ClickListener) this.c;
                BrowserBookmark browserBookmark = (BrowserBookmarkItem) this.d;
                int viewType = BrowserBookmarksAdapter.ViewHolder.VIEW_TYPE;
                if (bookmarkClickListener != null) {
                    int itemId = menuItem.getItemId();
                    // A non-null listener is assumed to be the bookmarks activity, and the cast
                    // throws if another implementation is passed.
                    BrowserBookmarksActivity browserBookmarksActivity = (BrowserBookmarksActivity) bookmarkClickListener;
                    if (itemId == R.id.delete_bookmark_menu) {
                        // The single bookmark is wrapped in an immutable one-element list because
                        // deleteBookmarks takes a list.
                        browserBookmarksActivity.deleteBookmarks(Collections.singletonList(browserBookmark));
                    } else if (itemId == R.id.edit_bookmark_menu) {
                        Intent intent = new Intent(browserBookmarksActivity, EditBookmarkActivity.class);
                        intent.putExtra("bookmark", browserBookmark);
                        // The edit screen starts through the activity's result launcher, with the
                        // bookmark passed under the bookmark extra.
                        browserBookmarksActivity.editBookmarkLauncher.launch(intent, null);
                    } else if (itemId == R.id.share_bookmark_menu) {
                        // The bookmark URL is wrapped in a share intent and shown through the
                        // system chooser, titled with the share_via string.
                        browserBookmarksActivity.startActivity(Intent.createChooser(app.patterns.PatternHolder.makeShareUrlIntent(browserBookmark.url), browserBookmarksActivity.getString(R.string.share_via)));
                    }
                }
                return true;
            default:
                DownloadListAdapter.ClickListener downloadClickListener = (DownloadListAdapter.ClickListener) this.c;
                DownloadItem downloadItem = (DownloadItem) this.d;
                int itemViewType = DownloadListAdapter.ViewHolder.VIEW_TYPE;
                if (downloadClickListener != null) {
                    // The raw menu item id is passed on, so the listener decides what each id
                    // means.
                    downloadClickListener.onItemMenuClicked(menuItem.getItemId(), downloadItem);
                }
                return true;
        }
    }

    /**
     * The three values are stored unchecked, and mode numbers are read per callback: 6 selects the
     * bookmark menu in onMenuItemClick but falls to the history branch in onUserEarnedReward.
     */
    public e0_2(Object target, Object argument, int mode) {
        this.a = mode;
        this.c = target;
        this.d = argument;
    }
}
