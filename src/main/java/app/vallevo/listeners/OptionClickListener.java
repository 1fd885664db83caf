/*
 * Click handler for one playback option in a dialog, with two behaviours chosen by the constructor
 * used. Variant 0 streams a StreamItem through PlayerUtils.streamWithVlc with the host's context
 * and settings, and variant 1 plays a LatestEpisodes entry through the picker callback's activity.
 * Both take the first quality URL and hide the dialog afterwards.
 */
package app.vallevo.listeners;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;
import stream.StreamItem;
import app.util.PlayerUtils;

public final class OptionClickListener implements View.OnClickListener {
    // 0: stream picked from a StreamSelectionCallback, 1: episode picked from an EpisodeQualityCallback
    public final int variant;
    public final Object owner;
    /**
     * Raw list of QualityOption; only index 0 is read, so it must hold at least one element.
     */
    public final ArrayList qualities;
    public final Object item;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                // The casts rely on the constructor pairing: variant 0 always holds a
                // StreamSelectionCallback and a StreamItem.
                StreamSelectionCallback callback = (StreamSelectionCallback) owner;
                StreamItem streamItem = (StreamItem) item;
                PlayerUtils.streamWithVlc(callback.outer.host.context, ((QualityOption) qualities.get(0)).url, streamItem,
                        callback.outer.host.settingsProvider);
                // hide() keeps the dialog instance instead of dismissing it.
                dialog.hide();
                return;
            }
            default: {
                // Any variant other than 0 lands here; only the second constructor sets 1.
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                LatestEpisodes episode = (LatestEpisodes) item;
                String url = ((QualityOption) qualities.get(0)).url;
                callback.activity.playEpisode(episode, url);
                dialog.hide();
                return;
            }
        }
    }

    public OptionClickListener(StreamSelectionCallback owner, ArrayList qualities, StreamItem item, Dialog dialog) {
        this.variant = 0;
        this.owner = owner;
        this.qualities = qualities;
        this.item = item;
        this.dialog = dialog;
    }

    public OptionClickListener(QualityPickerCallback owner, LatestEpisodes item, ArrayList qualities, Dialog dialog) {
        this.variant = 1;
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.dialog = dialog;
    }
}
