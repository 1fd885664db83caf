/*
 * Plays a stream picked in a dialog and then hides that dialog. The constructor stores a caller
 * object, an item, an episode-like object and the dialog without types, and onClick casts them
 * according to type, so each type needs matching object kinds or a ClassCastException follows.
 * Most branches take the URL from index 0 of a QualityOption list, so an empty list throws
 * IndexOutOfBoundsException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.QualitySelectionCallback2;
import app.ads.LatestEpisodesAdapter;
import app.ads.StreamPicker;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import episodes.EpisodeItem;
import app.vallevo.listeners.QualityPickerCallback;
import app.util.PlayerUtils;
import quality.QualityOption;
import data.seasons.Season;

import java.util.ArrayList;

public final class StreamOptionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 are named cases; any other value takes the default branch, which expects a
     * QualityPickerCallback target.
     */
    public final int type;

    public final Object target;
    public final Object item;
    public final Object episode;
    public final Dialog dialog;

    public StreamOptionClickListener(Object target, Object item, Object episode, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // type tells which kind of caller built this listener
        switch (type) {
            // Type 0 reaches context and helper through the listener's outer host and plays the
            // episode item with the first quality URL.
            case 0: {
                QualityPickerListener listener = (QualityPickerListener) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) item;
                EpisodeItem episodeItem = (EpisodeItem) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playEpisode(
                        listener.outer.this$0.context,
                        qualities.get(0).url,
                        episodeItem,
                        listener.outer.this$0.helper
                );
                pickerDialog.hide();
                break;
            }
            // Type 1 plays the first episode of the media's first season, so the media needs at
            // least one season with one episode. The castContext comes from the picker's owner.
            case 1: {
                StreamPicker picker = (StreamPicker) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) item;
                Media media = (Media) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.openEpisode(
                        picker.owner.this$0.host,
                        qualities.get(0).url,
                        (EpisodeItem) ((Season) media.getSeasons().get(0)).getEpisodes().get(0),
                        picker.owner.this$0.castContext
                );
                pickerDialog.hide();
                break;
            }
            // Type 2 is the only branch where item is the URL string itself rather than a quality
            // list.
            case 2: {
                LatestEpisodesAdapter.EpisodeAdListener viewHolder = (LatestEpisodesAdapter.EpisodeAdListener) target;
                String url = (String) item;
                LatestEpisodes latest = (LatestEpisodes) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playLatestEpisodeStream(viewHolder.this$0.owner, url, latest, viewHolder.this$0.listener);
                pickerDialog.hide();
                break;
            }
            // Type 3 matches type 2 except that it reads a quality list and reaches owner and
            // listener through the callback's host.
            case 3: {
                QualitySelectionCallback2 episodeHolder = (QualitySelectionCallback2) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) item;
                LatestEpisodes latest = (LatestEpisodes) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playLatestEpisodeStream(episodeHolder.host.this$0.owner, qualities.get(0).url, latest, episodeHolder.host.this$0.listener);
                pickerDialog.hide();
                break;
            }
            // Default: the callback's activity serves both as context and as the source of the
            // helper.
            default: {
                QualityPickerCallback callback = (QualityPickerCallback) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) item;
                LatestEpisodes latest = (LatestEpisodes) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playLatestEpisodeStream(callback.activity, qualities.get(0).url, latest, callback.activity.helper);
                pickerDialog.hide();
            }
        }
    }
}
