package com.google.android.exoplayer2.audio;

import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.subtitles.ServerEntry;

/**
 * Not an ExoPlayer class: one of the app's merged lambda classes that the shrinker placed in this
 * package. The player posts it a few seconds after a zipped subtitle starts downloading: kind 5
 * (an episode's OpenSubtitles archive, always srt) and kind 6 (an anime subtitle) switch the
 * player to the unzipped file.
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
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        switch (kind) {
            case 5:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.applySubtitle(player, null, "srt");
                return;
            case 6:
            default: {
                ServerEntry subtitle = (ServerEntry) arg;
                com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.applySubtitle(player,
                        subtitle.getLang(), subtitle.getType());
            }
        }
    }
}
