/*
 * Handles a tap on one player row of a bottom-sheet dialog and branches on the mode given at
 * construction. The untyped host, sources and episodes fields are cast back to the types that
 * branch expects. Modes 0 and 1 and the fallback open one stream for a media item or latest
 * episodes. Mode 4 sends every episode of home data to the web caster using the picked quality.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import com.fenlanex.data.model.episode.LatestEpisodes;

import quality.QualityOption;
import app.vallevo.listeners.QualityPickerCallback;
import app.ads.groups.MediaSourceGroup;
import app.ads.sources.MediaSource;
import app.ads.util.StreamUtils;
import app.home.model.HomeData;
import com.fenlanex.ui.vallevo.ValleVoQualityCallback;
import stream.StreamItem;

import java.util.ArrayList;

public final class DialogActionClickListener4 implements View.OnClickListener {
    /**
     * These fields are untyped so one class can serve several hosts; a host that does not match
     * the mode fails with ClassCastException in onClick.
     */
    public final Object host;
    public final Object sources;
    public final Object episodes;
    public final Dialog dialog;
    /**
     * Selects the onClick branch: 0, 1 and 4 each have their own branch, and any other value takes
     * the quality-picker branch.
     */
    public final int mode;
    /** The picked quality (mode 4). */
    public int position;

    /**
     * Fields are stored as host, sources, episodes; position stays 0 unless the six-argument
     * constructor sets it.
     */
    public DialogActionClickListener4(Object host, Object sources, Object episodes, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.sources = sources;
        this.episodes = episodes;
        this.dialog = dialog;
    }

    /** Mode 4: the web-cast row of the players sheet of a series episode resumed from history. */
    public DialogActionClickListener4(ValleVoQualityCallback host, HomeData data, ArrayList qualities, int position, Dialog dialog, int mode) {
        // The argument order is swapped here: the quality list lands in sources and the home data
        // in episodes, which is what the casts in the mode 4 branch expect.
        this(host, qualities, data, dialog, mode);
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;

        if (mode == 0) {
            SourceQualityCallback2 detailsDialogHost = (SourceQualityCallback2) this.host;
            ArrayList qualities = (ArrayList) this.sources;
            Media media = (Media) this.episodes;
            Dialog dialog = this.dialog;

            // Uses the first quality's url and the first source of the first source group; an
            // empty list at any level throws IndexOutOfBoundsException.
            StreamUtils.playMedia(detailsDialogHost.owner.owner.context, ((QualityOption) qualities.get(0)).url, (MediaSource) ((MediaSourceGroup) media.getSourceGroups().get(0)).getSources().get(0), detailsDialogHost.owner.owner.settingsManager);
            dialog.hide();
        } else if (mode == 4) {
            ValleVoQualityCallback valleVoHost = (ValleVoQualityCallback) this.host;
            ArrayList qualities = (ArrayList) this.sources;
            HomeData data = (HomeData) this.episodes;
            // Like the other rows of this sheet, each episode of the data is sent with the picked
            // quality's url, here to the web video caster.
            for (StreamItem item : data.getEpisodes()) {
                StreamUtils.castToWeb(valleVoHost.presenter.outer, ((QualityOption) qualities.get(position)).url, item, valleVoHost.presenter.outer.settingsManager);
                dialog.hide();
            }
        } else if (mode != 1) {
            QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) this.host;
            ArrayList qualities = (ArrayList) this.sources;
            LatestEpisodes episodes = (LatestEpisodes) this.episodes;
            Dialog dialog = this.dialog;

            // Plays qualities.get(0) regardless of which row or entry led here.
            StreamUtils.openEpisodeStream(qualityPickerCallback.activity, ((QualityOption) qualities.get(0)).url, episodes, qualityPickerCallback.activity.settingsProvider);
            dialog.hide();
        } else {
            LatestEpisodesAdapter.EpisodeAdListener episodeAdListener = (LatestEpisodesAdapter.EpisodeAdListener) this.host;
            String streamUrl = (String) this.sources;
            LatestEpisodes latestEpisodes = (LatestEpisodes) this.episodes;
            Dialog dialog = this.dialog;

            LatestEpisodesAdapter latestEpisodesAdapter = episodeAdListener.owner;
            StreamUtils.openEpisodeStream(latestEpisodesAdapter.context, streamUrl, latestEpisodes, latestEpisodesAdapter.settingsProvider);
            dialog.hide();
        }
    }
}
