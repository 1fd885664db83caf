package delayedtasks;

import android.net.Uri;
import android.os.Environment;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.media.MediaIntentBuilder;
import data.subtitles.ServerEntry;

/**
 * Posted by the player to switch the media now playing to a subtitle link (kind 4: a server
 * subtitle of a series episode), keeping the position.
 */
public class SubtitleTask implements Runnable {
    public final EasyPlexMainPlayer player;
    public final ServerEntry subtitle;
    public final int kind;

    public SubtitleTask(EasyPlexMainPlayer player, ServerEntry subtitle, int kind) {
        this.player = player;
        this.subtitle = subtitle;
        this.kind = kind;
    }

    @Override
    public void run() {
        apply(player, subtitle.getLang(), subtitle.getLink(), subtitle.getType());
    }

    /** Reloads the media now playing with this subtitle and shows its language on the controls. */
    public static void apply(EasyPlexMainPlayer player, String lang, String url, String type) {
        MediaIntentBuilder media = player.getPresenter().media;
        if (media == null || url == null) {
            return;
        }
        player.currentMedia = media.withSubtitle(lang, url, type);
        player.startSimplePlayback(player.currentMedia);
        player.getPresenter().setSubtitleLabel(lang);
    }

    /** The folder downloaded subtitles go to (the path the player gives the zip download, less "/subs.zip"). */
    public static File subtitleDir(EasyPlexMainPlayer player) {
        return player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /** The file an archive's subtitle of this format is unzipped to: 1.srt, 1.vtt, 1.ssa ... */
    public static File unzippedFile(EasyPlexMainPlayer player, String type) {
        return new File(subtitleDir(player), "1." + (type == null || type.isEmpty() ? "srt" : type));
    }

    /** Switches to the unzipped subtitle of this format; nothing happens while it is not there yet. */
    public static void applyUnzipped(EasyPlexMainPlayer player, String lang, String type) {
        File file = unzippedFile(player, type);
        if (file.exists()) {
            apply(player, lang, Uri.fromFile(file).toString(), type == null || type.isEmpty() ? "srt" : type);
        }
    }
}
