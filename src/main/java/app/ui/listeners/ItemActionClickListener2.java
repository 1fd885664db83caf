/*
 * Starts playback of a stream picked in a quality or source dialog, then hides that dialog. The
 * constructors store a caller object, a list, an index, an episode-like object and the dialog in
 * untyped fields, and onClick casts them back according to type. Each type must therefore be built
 * with matching object kinds, or a ClassCastException follows. Most branches read the URL of the
 * QualityOption at the stored index and pass it, with context and settings reached through the
 * caller object, to a playback method.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ads.EpisodesAdapter;
import app.ads.LatestEpisodesAdapter;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import settings.ActivityContext;
import episodes.EpisodeItem;
import episodes.EpisodeVideo;
import app.vallevo.listeners.StreamSelectionCallback;
import app.home.model.HomeData;
import app.util.PlayerUtils;
import quality.QualityOption;
import streaming.EpisodeStreamCallback;
import videos.MediaVideo;

import java.util.ArrayList;

public final class ItemActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 6 have named cases. Any other value takes the default, which expects an
     * EpisodeStreamCallback target, a QualityOption list and HomeData in the episode field.
     */
    public final int type;

    public final Object target;
    public final Object episode; // not always episode, sometimes a String url
    public final Object list;
    /**
     * For type 1 it indexes the first episode's videos, and for type 6 the media's videos.
     * Elsewhere it indexes the quality list or is passed on as is.
     */
    public final int index;
    public final Dialog dialog;

    /**
     * Takes index before episode. The next constructor takes them the other way round and fills
     * the same fields.
     */
    public ItemActionClickListener2(Object target, Object list, int index, Object episode, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    public ItemActionClickListener2(Object target, Object list, Object episode, int index, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * This form always sets type 2, the app.ads.QualityPickerListener case.
     */
    public ItemActionClickListener2(app.ads.QualityPickerListener target, LatestEpisodes episode, ArrayList list, int index, Dialog dialog) {
        this.type = 2;
        this.target = target;
        this.episode = episode;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // type tells which kind of caller built this listener
        switch (type) {
            // Type 0: the listener's outer host supplies context and helper for
            // PlayerUtils.openEpisode, which gets the chosen quality URL.
            case 0: {
                QualityPickerListener listener = (QualityPickerListener) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                int selected = index;
                EpisodeItem episodeItem = (EpisodeItem) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.openEpisode(
                        listener.outer.this$0.context,
                        qualities.get(selected).url,
                        episodeItem,
                        listener.outer.this$0.helper
                );
                // hide() keeps the Dialog instance so it can be shown again; every branch ends the
                // same way.
                pickerDialog.hide();
                break;
            }
            // Type 1 stores HomeData in list, and the link comes from the chosen video of its
            // first episode, so an empty episode list throws on click.
            case 1: {
                app.ads.SourceQualityCallback sourceCallback = (app.ads.SourceQualityCallback) target;
                HomeData homeData = (HomeData) list;
                int selected = index;
                LatestEpisodes latest = (LatestEpisodes) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.openLatestEpisode(
                        sourceCallback.host.outer.context,
                        ((EpisodeVideo) ((EpisodeItem) homeData.getEpisodes().get(0)).getVideos().get(selected)).getLink(),
                        latest,
                        sourceCallback.host.outer.settingsManager
                );
                pickerDialog.hide();
                break;
            }
            // Type 2 hands the chosen URL to the static EpisodeAdListener.playEpisode, together
            // with the listener's holder.
            case 2: {
                app.ads.QualityPickerListener optionsListener = (app.ads.QualityPickerListener) target;
                LatestEpisodes latest = (LatestEpisodes) episode;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                int selected = index;
                Dialog pickerDialog = dialog;
                LatestEpisodesAdapter.EpisodeAdListener.playEpisode(optionsListener.holder, latest, qualities.get(selected).url);
                pickerDialog.hide();
                break;
            }
            // Type 3 swaps the field roles: list holds the LatestEpisodes and episode holds the
            // URL string, and both are passed with the index to onItemClicked.
            case 3: {
                LatestEpisodesAdapter.EpisodeAdListener viewHolder = (LatestEpisodesAdapter.EpisodeAdListener) target;
                LatestEpisodes latest = (LatestEpisodes) list;
                String url = (String) episode;
                int selected = index;
                Dialog pickerDialog = dialog;
                int viewType = LatestEpisodesAdapter.EpisodeAdListener.viewType;
                viewHolder.onItemClicked(latest, url, selected);
                pickerDialog.hide();
                break;
            }
            // Type 4 takes context and settings manager from the callback's host and plays the
            // chosen URL as a latest-episode stream.
            case 4: {
                app.ads.QualitySelectionCallback2 episodeHolder = (app.ads.QualitySelectionCallback2) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                int selected = index;
                LatestEpisodes latest = (LatestEpisodes) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playLatestEpisodeStream(
                        episodeHolder.host.this$0.context,
                        qualities.get(selected).url,
                        latest,
                        episodeHolder.host.this$0.settingsManager
                );
                pickerDialog.hide();
                break;
            }
            case 5: {
                StreamSelectionCallback callback = (StreamSelectionCallback) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                int selected = index;
                EpisodeItem episodeItem = (EpisodeItem) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.playEpisode(
                        callback.outer.host.context,
                        qualities.get(selected).url,
                        episodeItem,
                        callback.outer.host.settingsProvider
                );
                pickerDialog.hide();
                break;
            }
            // Type 6 reads the URL from the first QualityOption and uses the index to choose which
            // MediaVideo of the media goes to openStream.
            case 6: {
                app.player.options.StreamSelectionCallback callback = (app.player.options.StreamSelectionCallback) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                Media media = (Media) episode;
                int selected = index;
                Dialog pickerDialog = dialog;
                Context context = callback.holder.this$1.this$0.context;
                String url = qualities.get(0).url;
                android.app.Activity activity = callback.holder.this$1.this$0.activity;
                PlayerUtils.openStream(context, url, media, (MediaVideo) media.getVideos().get(selected));
                pickerDialog.hide();
                break;
            }
            // Default: the episode field holds HomeData, whose first episode is played with the
            // chosen URL and with the holder's context and activity.
            default: {
                EpisodeStreamCallback callback = (EpisodeStreamCallback) target;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) list;
                int selected = index;
                HomeData homeData = (HomeData) episode;
                Dialog pickerDialog = dialog;
                PlayerUtils.launchEpisode(
                        callback.holder.this$1.this$0.context,
                        qualities.get(selected).url,
                        (EpisodeItem) homeData.getEpisodes().get(0),
                        callback.holder.this$1.this$0.activity
                );
                pickerDialog.hide();
            }
        }
    }
}
