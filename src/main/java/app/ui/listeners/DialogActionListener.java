/*
 * Handles a click on a quality or link row inside a chooser dialog: it picks the URL at the stored
 * index, passes it with the stored episode to the playback routine that matches the kind, then
 * hides the dialog. The kind decides how source, list and data are cast, so each constructor must
 * be paired with a kind whose case reads its arguments the same way. Kinds 0, 1 and 3 to 6 read
 * the URL from an ArrayList of QualityOption. Kind 2 and the history kind read it from the links
 * of the first episode in a HomeData.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.EpisodesAdapter;
import app.ads.QualitySelectionCallback;
import app.ads.QualitySelectionCallback2;
import app.ads.SourceQualityCallback;
import app.home.model.HomeData;
import app.player.options.HistoryAdapter;
import app.vallevo.listeners.QualityPickerCallback;
import app.vallevo.listeners.StreamSelectionCallback;
import com.fenlanex.data.local.entity.History;
import com.fenlanex.data.model.episode.LatestEpisodes;
import com.fenlanex.ui.vallevo.EpisodeDetailsActivity;
import stream.StreamItem;
import streams.StreamLink;
import app.util.PlayerUtils;
import quality.QualityOption;

import java.util.ArrayList;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values above 6 all reach the history branch.
     */
    public final int kind;
    public final Object source;
    public final Object data;
    public final Object list;
    public final int index;
    public final Dialog dialog;

    /**
     * Generic constructor: the caller decides the kind and must pass list and data in the types
     * that kind casts to, for example an ArrayList of QualityOption and a StreamItem for kind 0.
     */
    public DialogActionListener(Object source, Object list, int index, Object data, Dialog dialog, int kind) {
        this.kind = kind;
        this.source = source;
        this.list = list;
        this.index = index;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Same fields with a typed episode; data gets the LatestEpisodes and list the ArrayList, which
     * matches kinds 1, 3, 4 and 6.
     */
    public DialogActionListener(Object source, LatestEpisodes latestEpisodes, ArrayList arrayList, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.source = source;
        this.data = latestEpisodes;
        this.list = arrayList;
        this.index = index;
        this.dialog = dialog;
    }

    /**
     * Always sets kind 7, which has no case of its own and so reaches the default history branch.
     */
    public DialogActionListener(HistoryAdapter.HistoryViewHolder.HistoryRowHost optionsDialogContext, HomeData homeData, History history, int index, Dialog dialog) {
        this.kind = 7;
        this.source = optionsDialogContext;
        this.list = homeData;
        this.data = history;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // This QualityPickerListener is the one in this package, not the app.ads class
                // used by kind 3.
                QualityPickerListener pickerListener = (QualityPickerListener) this.source;
                ArrayList list2 = (ArrayList) this.list;
                int i = this.index;
                StreamItem episode = (StreamItem) this.data;
                Dialog dialog2 = this.dialog;
                // An index beyond the list size throws IndexOutOfBoundsException before the dialog
                // is hidden.
                PlayerUtils.launchEpisode(pickerListener.outer.host.context, ((QualityOption) list2.get(i)).url, episode, pickerListener.outer.host.config);
                // hide keeps the Dialog object alive, unlike dismiss, so it can be shown again.
                dialog2.hide();
                return;
            case 1:
                QualitySelectionCallback selectionCallback = (QualitySelectionCallback) this.source;
                LatestEpisodes episode2 = (LatestEpisodes) this.data;
                ArrayList list3 = (ArrayList) this.list;
                int i2 = this.index;
                Dialog dialog3 = this.dialog;
                // Kind 1 starts the episode through a static helper, passing the listener and
                // stream held by the callback.
                EpisodesAdapter.QualityResultListener.startEpisode(selectionCallback.listener, episode2, ((QualityOption) list3.get(i2)).url, selectionCallback.stream);
                dialog3.hide();
                return;
            case 2:
                SourceQualityCallback sourceCallback = (SourceQualityCallback) this.source;
                HomeData downloadDetails = (HomeData) this.list;
                int i3 = this.index;
                LatestEpisodes episode3 = (LatestEpisodes) this.data;
                Dialog dialog4 = this.dialog;
                // Here the index selects a StreamLink of the first episode in the HomeData, not a
                // QualityOption; with an empty episode list get(0) throws.
                PlayerUtils.playLatestEpisodeStream(sourceCallback.host.host.context, ((StreamLink) ((StreamItem) downloadDetails.getEpisodes().get(0)).getLinks().get(i3)).getUrl(), episode3, sourceCallback.host.host.download);
                dialog4.hide();
                return;
            case 3:
                app.ads.QualityPickerListener latestCallback = (app.ads.QualityPickerListener) this.source;
                ArrayList list4 = (ArrayList) this.list;
                int i4 = this.index;
                LatestEpisodes episode4 = (LatestEpisodes) this.data;
                Dialog dialog5 = this.dialog;
                PlayerUtils.playLatestEpisodeStream(latestCallback.holder.host.context, ((QualityOption) list4.get(i4)).url, episode4, latestCallback.holder.host.settings);
                dialog5.hide();
                return;
            case 4:
                QualitySelectionCallback2 selectionCallback2 = (QualitySelectionCallback2) this.source;
                ArrayList list5 = (ArrayList) this.list;
                int i5 = this.index;
                LatestEpisodes episode5 = (LatestEpisodes) this.data;
                Dialog dialog6 = this.dialog;
                PlayerUtils.streamLatestEpisode(selectionCallback2.host.host.context, ((QualityOption) list5.get(i5)).url, episode5, selectionCallback2.host.host.settings);
                dialog6.hide();
                return;
            case 5:
                StreamSelectionCallback streamCallback = (StreamSelectionCallback) this.source;
                ArrayList list6 = (ArrayList) this.list;
                int i6 = this.index;
                StreamItem episode6 = (StreamItem) this.data;
                Dialog dialog7 = this.dialog;
                PlayerUtils.launchEpisode(streamCallback.outer.host.config, ((QualityOption) list6.get(i6)).url, episode6, streamCallback.outer.host.source);
                dialog7.hide();
                return;
            case 6:
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.source;
                LatestEpisodes episode7 = (LatestEpisodes) this.data;
                ArrayList list7 = (ArrayList) this.list;
                int i7 = this.index;
                Dialog dialog8 = this.dialog;
                EpisodeDetailsActivity episodeDetailsActivity = pickerCallback.activity;
                String url = ((QualityOption) list7.get(i7)).url;
                // Kind 6 hands the chosen URL back to the EpisodeDetailsActivity instead of a
                // PlayerUtils helper.
                episodeDetailsActivity.playEpisodeUrl(episode7, url);
                dialog8.hide();
                return;
            default:
                HistoryAdapter.HistoryViewHolder.HistoryRowHost dialogContext = (HistoryAdapter.HistoryViewHolder.HistoryRowHost) this.source;
                HomeData historyDownload = (HomeData) this.list;
                History history = (History) this.data;
                int i9 = this.index;
                Dialog dialog9 = this.dialog;
                // The history row also passes the index to playHistory, alongside the URL from the
                // same position in the first episode's links.
                HistoryAdapter.HistoryViewHolder.playHistory(dialogContext.outer, historyDownload, history, i9, ((StreamLink) ((StreamItem) historyDownload.getEpisodes().get(0)).getLinks().get(i9)).getUrl());
                dialog9.hide();
                return;
        }
    }
}
