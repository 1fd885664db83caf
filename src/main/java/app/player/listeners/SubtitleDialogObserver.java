/*
 * Receives a list of subtitle search results from an RxJava stream and shows the usable entries in
 * a selection dialog on the player activity. Row clicks go to the subtitle download path of
 * SourceSelectClickListener. Errors, subscription and completion are ignored, so a failed search
 * shows nothing to the user.
 */
package app.player.listeners;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.R;
import com.fenlanex.ui.player.activities.EasyPlexMainPlayer;

import data.subtitles.SubtitleDetails;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SubtitleDialogObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public SubtitleDialogObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        player = easyPlexMainPlayer;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {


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
                // The contains check drops repeats as judged by SubtitleDetails.equals, so a
                // duplicate in the input gives one row; the other tests keep only entries with a
                // zip link, format "srt", HD flag "1" and an encoding.
                if (!results.contains(entry) && entry.getZipDownloadLink() != null && entry.getSubFormat() != null
                        && !entry.getSubFormat().isEmpty() && Objects.equals(entry.getSubFormat(), "srt")
                        && entry.getSubHd() != null && entry.getSubHd().equals("1") && entry.getSubEncoding() != null
                ) {
                    // One row per match; the dialog items are built from results in the same order,
                    // so they share indices.
                    results.add(entry);
                }


            }

        }
        // Row labels are language names, in the order of results.
        String[] subtitles = new String[results.size()];
        for (int i = 0; i < results.size(); i++) {
            subtitles[i] = results.get(i).getLanguageName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        // Kind 0 makes the listener cast this observer back and use its player for the download,
        // the toast and the delayed task.
        builder.setItems(subtitles, new SourceSelectClickListener(this, results, 0));
        builder.show();
    }

    @Override
    public void onComplete() {

    }
}
