/*
 * Receives a list of subtitle search results from an RxJava stream and offers the usable entries
 * in a selection dialog on the player activity. A stream error shows a short toast instead. onNext
 * filters the list, builds one label for each kept entry, and hands the kept list to a click
 * listener that acts on the chosen row.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.subtitles.SubtitleDetails;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PlayerSubtitleToastObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public PlayerSubtitleToastObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        player = easyPlexMainPlayer;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {

        // Only errors produce this toast; an empty result still opens the dialog, just with no
        // rows.
        Toast.makeText(player, R.string.substitles_empty, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        // The emitted item must be a List of SubtitleDetails; the cast is unchecked.
        List<SubtitleDetails> subtitleDetails = (List<SubtitleDetails>) t;

        List<SubtitleDetails> results = new ArrayList<>();
        if (!subtitleDetails.isEmpty()) {

            for (int i = 0; i < subtitleDetails.size(); i++) {

                SubtitleDetails entry = subtitleDetails.get(i);
                // To be kept, an entry needs a zip link, format "srt", HD flag "1" and a non-null
                // encoding; for example, an srt entry with HD "0" is dropped.
                if (entry.getZipDownloadLink() != null && entry.getSubFormat() != null
                        && !entry.getSubFormat().isEmpty() && entry.getSubFormat().equals("srt")
                        && entry.getSubHd() != null && entry.getSubHd().equals("1") && entry.getSubEncoding() != null
                ) {
                    // One row per match; the dialog items are built from results in the same order,
                    // so they share indices.
                    results.add(entry);
                }
            }
        }
        // Labels are language names, so two kept entries in the same language show as identical
        // rows.
        final String[] subtitles = new String[results.size()];
        for (int i = 0; i < results.size(); i++) {
            subtitles[i] = results.get(i).getLanguageName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        // The listener receives this observer, the filtered list and kind 0.
        builder.setItems(subtitles, new SubtitleDownloadClickListener(this, results, 0));
        builder.show();
    }

    @Override
    public void onComplete() {

    }
}
