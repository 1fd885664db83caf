package subtitlecallbacks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.util.DownloadHelper2;
import data.subtitles.ServerEntry;
import delayedtasks.SubtitleTask;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * Gets the player's downloaded subtitle archive (kind 2: a movie's server subtitle, kind 3: a
 * series episode's) and unzips its subtitle to the file the player switches to a few seconds
 * later.
 */
public class SubtitleUnzipCallback implements DownloadHelper2.DownloadCallback {
    public final EasyPlexMainPlayer player;
    public final ServerEntry subtitle;
    public final int kind;

    public SubtitleUnzipCallback(EasyPlexMainPlayer player, ServerEntry subtitle, int kind) {
        this.player = player;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public void onDownloadComplete(File file) throws Exception {
        unzip(player, file, subtitle.getType());
    }

    /** Extracts the first subtitle file of the archive as the player's subtitle of this format. */
    public static void unzip(EasyPlexMainPlayer player, File archive, String type) throws Exception {
        ZipFile zip = new ZipFile(archive);
        File target = SubtitleTask.unzippedFile(player, type);
        for (FileHeader header : (List<FileHeader>) zip.getFileHeaders()) {
            String name = header.getFileName().toLowerCase(Locale.ROOT);
            if (!header.isDirectory() && (name.endsWith(".srt") || name.endsWith(".vtt") || name.endsWith(".ssa")
                    || name.endsWith(".ass"))) {
                zip.extractFile(header, target.getParent(), target.getName());
                return;
            }
        }
    }
}
