/*
 * Click handler for source and quality dialogs that dispatches on kind: kinds 0 to 4 each have a
 * case and any other value uses the history case. Unlike the listener with a single option index,
 * the position field picks the option, or in cases 0 and 2 a source of the episode. The
 * constructors differ in argument order, so which field receives which argument depends on the
 * constructor the compiler selects.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.Objects;

public final class EpisodeClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object items;
    /**
     * Holds the option list in every case except 2, where it holds a LatestEpisodes.
     */
    public final Object list;
    /**
     * Index into the option list, or into an episode's sources in cases 0 and 2; out of range
     * throws IndexOutOfBoundsException before the dialog is hidden.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Used when the second argument's static type is not ArrayList: that argument becomes items
     * and the fourth becomes list.
     */
    public EpisodeClickListener2(Object target, Object items, int position, Object list, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.position = position;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final QualityPickerListener listener = (QualityPickerListener) target;
                final episodes.EpisodeItem episode = (episodes.EpisodeItem) items;
                final int position = this.position;
                final ArrayList options = (ArrayList) list;
                final Dialog dialog = this.dialog;
                // Option 0 supplies the URL, while position selects the episode source passed
                // alongside it.
                listener.outer.onSourceSelected(episode, position, ((quality.QualityOption) options.get(0)).url, (episodes.EpisodeSource) episode.getSources().get(position));
                dialog.hide();
                return;
            case 1:
                final app.ads.QualitySelectionCallback callback = (app.ads.QualitySelectionCallback) target;
                final ArrayList options1 = (ArrayList) list;
                final int position1 = this.position;
                final LatestEpisodes latest = (LatestEpisodes) items;
                final Dialog dialog1 = this.dialog;
                app.util.PlayerUtils.playLatestEpisodeStream(callback.listener.outer.context, ((quality.QualityOption) options1.get(position1)).url, latest, callback.listener.outer.settingsManager);
                dialog1.hide();
                return;
            case 2:
                final app.ads.SourceQualityCallback sourceCallback = (app.ads.SourceQualityCallback) target;
                final app.home.model.HomeData homeData = (app.home.model.HomeData) items;
                final int sourcePosition = this.position;
                final LatestEpisodes latest1 = (LatestEpisodes) list;
                final Dialog dialog2 = this.dialog;
                // No option list is read here: the link comes from the source at position within
                // the first episode of the home data.
                app.util.PlayerUtils.playLatestEpisodeSource(sourceCallback.host.outer.context, ((episodes.EpisodeSource) ((episodes.EpisodeItem) homeData.getEpisodes().get(0)).getSources().get(sourcePosition)).getLink(), latest1, sourceCallback.host.outer.settingsManager);
                dialog2.hide();
                return;
            case 3:
                final app.vallevo.listeners.QualityPickerCallback callback1 = (app.vallevo.listeners.QualityPickerCallback) target;
                final ArrayList options2 = (ArrayList) list;
                final int position2 = this.position;
                final LatestEpisodes latest2 = (LatestEpisodes) items;
                final Dialog dialog3 = this.dialog;
                // The activity serves both as the context and as the settings holder.
                app.util.PlayerUtils.openEpisodeStream(callback1.activity, ((quality.QualityOption) options2.get(position2)).url, latest2, callback1.activity.settingsManager);
                dialog3.hide();
                return;
            case 4:
                final com.fenlanex.ui.vallevo.ValleVoQualityCallback holder = (com.fenlanex.ui.vallevo.ValleVoQualityCallback) target;
                final app.home.model.HomeData homeData1 = (app.home.model.HomeData) items;
                final ArrayList options3 = (ArrayList) list;
                final int position3 = this.position;
                final Dialog dialog4 = this.dialog;
                // Throws NullPointerException for a null holder before any episode is read.
                Objects.requireNonNull(holder);
                // Each episode starts playback with the same option URL and hides the dialog. With
                // no episodes, nothing plays and the dialog stays visible.
                for (episodes.EpisodeItem item : homeData1.getEpisodes()) {
                    app.util.PlayerUtils.playSeriesEpisode(holder.presenter.outer, ((quality.QualityOption) options3.get(position3)).url, item, holder.presenter.outer.settingsManager);
                    dialog4.hide();
                }
                return;
            default:
                final watchhistory.QualitySelectionCallback5 selection = (watchhistory.QualitySelectionCallback5) target;
                final ArrayList options4 = (ArrayList) list;
                final int position4 = this.position;
                final app.home.model.HomeData homeData2 = (app.home.model.HomeData) items;
                final Dialog dialog5 = this.dialog;
                // Any kind not 0 to 4 lands here; it plays the first episode of the home data with
                // the option at position.
                app.util.PlayerUtils.playEpisodeStream(selection.picker.parent.outer.context, ((quality.QualityOption) options4.get(position4)).url, (episodes.EpisodeItem) homeData2.getEpisodes().get(0), selection.picker.parent.outer.settingsManager);
                dialog5.hide();
        }
    }

    /**
     * Selected by overload resolution when the second argument's static type is ArrayList: that
     * argument goes into list and the fourth into items, the reverse of the first constructor.
     */
    public EpisodeClickListener2(Object target, ArrayList list, int position, Object items, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.list = list;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Fixes kind to 4, the case that plays every episode of the home data.
     */
    public EpisodeClickListener2(com.fenlanex.ui.vallevo.ValleVoQualityCallback picker, app.home.model.HomeData homeData, ArrayList list, int position, Dialog dialog) {
        this.kind = 4;
        this.target = picker;
        this.items = homeData;
        this.list = list;
        this.position = position;
        this.dialog = dialog;
    }
}
