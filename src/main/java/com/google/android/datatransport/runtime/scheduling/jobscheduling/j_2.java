package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Intent;

import bookmarks.BookmarkDeleteHandler;
import com.fenlanex.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;
import com.fenlanex.data.local.entity.Stream;
import com.fenlanex.ui.viewmodels.StreamingDetailViewModel;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.util.DownloadHelper2;
import data.subtitles.ServerEntry;
import io.reactivex.functions.Action;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import qe.ActivityResultSink;

/**
 * Not a datatransport class: one of the app's merged lambda classes that the shrinker placed in
 * this package. As an Action, kind 4 reports a deleted bookmark and kind 8 removes a stream from
 * the favorites; as a DownloadCallback, kinds 5 (episodes, OpenSubtitles archive) and 6 (animes)
 * unzip the downloaded subtitle for the player.
 */
public final class j_2 implements Action, DownloadHelper2.DownloadCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public j_2(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                BookmarkDeleteHandler handler = (BookmarkDeleteHandler) target;
                Intent intent = new Intent("result_action_delete_bookmark");
                intent.putExtra("bookmark", (BrowserBookmark) arg);
                handler.dialog.dismiss();
                ((ActivityResultSink) handler.host).deliverResult(intent, ActivityResultSink.ResultCode.OK);
                return;
            }
            case 8:
            default: {
                StreamingDetailViewModel viewModel = (StreamingDetailViewModel) target;
                viewModel.repository.streamDao.delete((Stream) arg);
            }
        }
    }

    @Override
    public void onDownloadComplete(File file) throws Exception {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        switch (kind) {
            case 5: {
                // The archive holds an srt subtitle whatever its name.
                unzipSubtitle(player, file, "srt");
                return;
            }
            case 6:
            default:
                unzipSubtitle(player, file, ((ServerEntry) arg).getType());
        }
    }

    /** Unzips the first subtitle file of the archive to the player's subtitle file of this format. */
    static void unzipSubtitle(EasyPlexMainPlayer player, File archive, String type) throws Exception {
        ZipFile zip = new ZipFile(archive);
        for (FileHeader header : (List<FileHeader>) zip.getFileHeaders()) {
            String name = header.getFileName().toLowerCase(Locale.ROOT);
            if (!header.isDirectory() && (name.endsWith(".srt") || name.endsWith(".vtt") || name.endsWith(".ass")
                    || name.endsWith(".ssa"))) {
                zip.extractFile(header, b_2.subtitleDir(player).getAbsolutePath(), b_2.subtitleFile(type));
                return;
            }
        }
    }
}
