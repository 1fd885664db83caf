package posttasks;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import delayedtasks.SubtitleTask;
import subtitles.OpenSubtitle;

/**
 * Posted by the player (kind 6) a few seconds after the archive of the first OpenSubtitles match
 * started downloading: switches to its unzipped srt subtitle.
 */
public class OpenSubtitleTask implements Runnable {
    public final EasyPlexMainPlayer player;
    public final List<OpenSubtitle> matches;
    public final int kind;

    public OpenSubtitleTask(EasyPlexMainPlayer player, List matches, int kind) {
        this.player = player;
        this.matches = matches;
        this.kind = kind;
    }

    @Override
    public void run() {
        SubtitleTask.applyUnzipped(player, matches.get(0).getLanguageName(), "srt");
    }
}
