package formatters;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import data.subtitles.ServerEntry;
import delayedtasks.SubtitleTask;
import subtitlecallbacks.SubtitleUnzipCallback;
import utilities.ZipDownloadTask;

/**
 * Posted by the player with the server subtitles of the media when none is in the preferred
 * language, to use the first one. Kind 3: the first one was downloaded as an archive and is
 * switched to once unzipped. Kind 4: the first one is switched to, a zipped one after its
 * download.
 */
public class SubtitleListTask implements Runnable {
    public final EasyPlexMainPlayer player;
    public final List<ServerEntry> subtitles;
    public final int kind;

    public SubtitleListTask(EasyPlexMainPlayer player, List<ServerEntry> subtitles, int kind) {
        this.player = player;
        this.subtitles = subtitles;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServerEntry first = subtitles.get(0);
        if (kind == 3) {
            SubtitleTask.applyUnzipped(player, first.getLang(), first.getType());
        } else if (first.getZip() == 1) {
            String path = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
            new ZipDownloadTask(path, new SubtitleUnzipCallback(player, first, 3)).execute(first.getLink());
            new Handler(Looper.getMainLooper())
                    .postDelayed(new SubtitleListTask(player, subtitles, 3), 4000L);
        } else {
            SubtitleTask.apply(player, first.getLang(), first.getLink(), first.getType());
        }
    }
}
