/*
 * One click handler shared by six dialog buttons and chosen by kind. Kind 0 sends a report with
 * the typed text. Kinds 1 to 5 each start playback of the first quality option through PlayerUtils
 * or an adapter method, then hide the dialog. owner, list and item hold different types per kind,
 * so the constructor arguments must match the casts of their kind.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ads.EpisodesAdapter;
import app.ads.QualitySelectionCallback;
import app.ads.QualitySelectionCallback2;
import app.ads.StreamPicker;
import app.vallevo.listeners.StreamSelectionCallback;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;
import seasons.EpisodeItem;
import stream.StreamItem;
import app.util.PlayerUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DialogChoiceClickListener implements View.OnClickListener {

    public final Object owner;

    /**
     * For kind 0 an EditText, for kind 2 the episode, and for every other kind the list of quality
     * options.
     */
    public final Object list;

    /**
     * The selected report value for kind 0, the options list for kind 2, and otherwise the item to
     * play.
     */
    public final Object item;

    public final Dialog dialog;
    /**
     * Any value above 4 runs the default branch.
     */
    public final int kind;

    public DialogChoiceClickListener(Object owner, Object list, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Analytics.AdHolder holder = (Analytics.AdHolder) owner;
                EditText inputContent = (EditText) list;
                String selectedValue = (String) item;
                Dialog dialog = this.dialog;
                inputContent.getText();
                if (inputContent.getText() != null) {
                    // The report is sent with the settings' apiKey, the selected value and the
                    // typed text. The request runs on the io scheduler, and its result is handled
                    // on the main thread by ReportSentObserver, which gets the holder and the
                    // dialog.
                    holder.host.reportRepository.sendReport(holder.host.settingsManager.getSettings().apiKey, selectedValue, inputContent.getText().toString()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportSentObserver(holder, dialog));
                }
                return;

            case 1:
                QualityPickerListener picker = (QualityPickerListener) owner;
                ArrayList<QualityOption> options = (ArrayList<QualityOption>) list;
                StreamItem streamItem = (StreamItem) item;
                Dialog dialog2 = this.dialog;
                // The first quality, index 0, is the one played; an empty options list throws
                // IndexOutOfBoundsException.
                PlayerUtils.startAnimeStream(picker.outer.host.context, options.get(0).url, streamItem, picker.outer.host.settingsManager);
                // hide rather than dismiss leaves the dialog object attached for reuse.
                dialog2.hide();
                return;

            case 2:
                QualitySelectionCallback callback = (QualitySelectionCallback) owner;
                LatestEpisodes episode = (LatestEpisodes) list;
                ArrayList<QualityOption> options2 = (ArrayList<QualityOption>) item;
                Dialog dialog3 = this.dialog;
                // Kind 2 keeps the episode in list and the options in item, the reverse of kinds
                // 1, 3, 4 and 5.
                EpisodesAdapter.QualityResultListener.onSelected(callback.listener, episode, options2.get(0).url, callback.stream);
                dialog3.hide();
                return;

            case 3:
                StreamPicker streamPicker = (StreamPicker) owner;
                ArrayList<QualityOption> options3 = (ArrayList<QualityOption>) list;
                Media movie = (Media) item;
                Dialog dialog4 = this.dialog;
                // Plays the first episode of the movie's first season; an empty season or episode
                // list throws IndexOutOfBoundsException.
                PlayerUtils.startMovieStream(streamPicker.owner.host.context, options3.get(0).url, ((EpisodeItem) movie.getSeasons().get(0)).getEpisodes().get(0), streamPicker.owner.host.settingsManager);
                dialog4.hide();
                return;

            case 4:
                QualitySelectionCallback2 episodeCallback = (QualitySelectionCallback2) owner;
                ArrayList<QualityOption> options4 = (ArrayList<QualityOption>) list;
                LatestEpisodes episode2 = (LatestEpisodes) item;
                Dialog dialog5 = this.dialog;
                // The context and settings come from the host's own host, two levels up from the
                // callback.
                PlayerUtils.startLatestEpisodeStream(episodeCallback.host.host.context, options4.get(0).url, episode2, episodeCallback.host.host.settingsManager);
                dialog5.hide();
                return;

            default:
                StreamSelectionCallback selectionCallback = (StreamSelectionCallback) owner;
                ArrayList<QualityOption> options5 = (ArrayList<QualityOption>) list;
                StreamItem stream = (StreamItem) item;
                Dialog dialog6 = this.dialog;
                // Default handles kind 5 and any higher value.
                PlayerUtils.startEpisodeStream(selectionCallback.outer.host.context, options5.get(0).url, stream, selectionCallback.outer.host.settingsManager);
                dialog6.hide();
        }
    }
}
