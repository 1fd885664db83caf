/*
 * Receives the finished subtitle archive download. It extracts the chosen subtitle into the
 * player's external files directory under a fixed name picked by the entry's format, either 1.srt,
 * 1.vtt or 1.ssa. The delayed appliers later load the file from that name. Before extracting, the
 * callback obtains a FileHeader from a ZipFile opened on the relative name subs.zip. When that
 * header is non-null, the entry is removed from that archive and nothing is extracted on this
 * call.
 */
package app.player.listeners;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import data.subtitles.SubtitleDetails;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import app.util.DownloadHelper2;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class SubtitleDownloadCallback implements DownloadHelper2.DownloadCallback {
    /**
     * Gives access to the player activity whose external files directory receives the extracted
     * subtitle.
     */
    public final PlayerSubtitleToastObserver host;
    public final List subtitles;
    /**
     * The tapped dialog row, used to index subtitles for the format and the file name inside the
     * archive.
     */
    public final int position;

    /**
     * ZipException from zip4j is not caught here and propagates out of onDownloadComplete.
     */
    @Override // util.DownloadHelper2.DownloadCallback
    public final void onDownloadComplete(File file) throws ZipException {
        PlayerSubtitleToastObserver host = this.host;
        List subtitles = this.subtitles;
        int position = this.position;
        Objects.requireNonNull(host);
        Log.i("EasyPlexMainPlayer", "file download completed");
        ZipFile zipFile = new ZipFile("subs.zip");
        FileHeader header = androidx.fragment.app.v_2.e(host.player, new StringBuilder(), "/subs.zip", zipFile);
        // A non-null header ends the chain: that entry is removed and none of the format branches
        // run.
        if (header != null) {
            zipFile.removeFile(header);
        } else if ("srt".equals(((SubtitleDetails) subtitles.get(position)).getSubFormat())) {
            // Extracts the entry named by getSubFileName from the downloaded file into the
            // external files directory for the data directory's path, renamed to 1.srt so that
            // SrtSubtitleApplier finds a fixed name.
            new ZipFile(file, null).extractFile(((SubtitleDetails) subtitles.get(position)).getSubFileName(), String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        } else if ("vtt".equals(((SubtitleDetails) subtitles.get(position)).getSubFormat())) {
            // The same extraction for vtt, written as 1.vtt for VttSubtitleApplier.
            new ZipFile(file, null).extractFile(((SubtitleDetails) subtitles.get(position)).getSubFileName(), String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        } else if ("ssa".equals(((SubtitleDetails) subtitles.get(position)).getSubFormat())) {
            // The same extraction for ssa, written as 1.ssa for SsaSubtitleApplier.
            new ZipFile(file, null).extractFile(((SubtitleDetails) subtitles.get(position)).getSubFileName(), String.valueOf(host.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ssa");
            Log.i("EasyPlexMainPlayer", "file unzip completed");
        }
    }

    /** The picker without the error toast hands in its player the same way. */
    public SubtitleDownloadCallback(SubtitleDialogObserver host, List subtitles, int position) {
        // Wraps the observer's player in a new PlayerSubtitleToastObserver so that both pickers
        // share one code path.
        this(new PlayerSubtitleToastObserver(host.player), subtitles, position);
    }

    /**
     * Stores the observer, the list and the tapped index; nothing is read until the download
     * completes.
     */
    public SubtitleDownloadCallback(PlayerSubtitleToastObserver host, List subtitles, int position) {
        this.host = host;
        this.subtitles = subtitles;
        this.position = position;
    }
}
