package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.net.Uri;
import android.os.Environment;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.media.MediaIntentBuilder;
import data.subtitles.ServerEntry;

/**
 * Not a datatransport class: one of the app's merged lambda classes that the shrinker placed in
 * this package. The player posts it a few seconds after a zipped subtitle starts downloading.
 * Kind 6 (movies) and kind 7 (series episodes) switch the player to the unzipped subtitle.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public b_2(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
            case 7:
            default: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                ServerEntry subtitle = (ServerEntry) arg;
                applySubtitle(player, subtitle.getLang(), subtitle.getType());
            }
        }
    }

    /** Name of the file a zipped subtitle of this format is unzipped to. */
    static String subtitleFile(String type) {
        return "1." + (type == null || type.isEmpty() ? "srt" : type);
    }

    /** The folder the zipped subtitles go to (the app's external files folder for the data dir). */
    static File subtitleDir(EasyPlexMainPlayer player) {
        return player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    /**
     * Reloads the media the player shows with the unzipped subtitle file of this format, keeping
     * the playback position. Nothing changes while the file is not there yet.
     */
    public static void applySubtitle(EasyPlexMainPlayer player, String name, String type) {
        File file = new File(subtitleDir(player), subtitleFile(type));
        MediaIntentBuilder media = player.getPresenter().media;
        if (media == null || !file.exists()) {
            return;
        }
        player.currentMedia = media.withSubtitle(name, Uri.fromFile(file).toString(), type == null ? "srt" : type);
        player.startSimplePlayback(player.currentMedia);
    }
}
