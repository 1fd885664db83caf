/*
 * When run, applies the subtitle at the stored index to the observer's player.
 */
package app.player.tasks;

import java.util.List;

import app.player.listeners.SubtitleDialogObserver;
import data.subtitles.SubtitleDetails;
import delayedtasks.SubtitleTask;

/** Posted a few seconds after a picked subtitle's archive started downloading: switches to it once unzipped. */
public class DelayedSubtitleTask implements Runnable {
    public final SubtitleDialogObserver observer;
    public final List<SubtitleDetails> subtitles;
    public final int index;

    public DelayedSubtitleTask(SubtitleDialogObserver observer, List<SubtitleDetails> subtitles, int index) {
        this.observer = observer;
        this.subtitles = subtitles;
        this.index = index;
    }

    @Override
    public void run() {
        // The list is read when the task runs, not when it is posted, so index must still be in
        // range then; only the language name and format are passed on, with the player, to
        // SubtitleTask.applyUnzipped.
        SubtitleDetails subtitle = subtitles.get(index);
        SubtitleTask.applyUnzipped(observer.player, subtitle.getLanguageName(), subtitle.getSubFormat());
    }
}
