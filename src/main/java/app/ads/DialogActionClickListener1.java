/*
 * Row of the quality sheet that takes the quality at index from qualities, opens its url through
 * PlayerUtils.openInVlc with the episode and the adapter's settings, then hides the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.util.PlayerUtils;
import quality.QualityOption;

/** The VLC row for a latest episode of the home page: the chosen quality opens in VLC. */
public final class DialogActionClickListener1 implements View.OnClickListener {
    public final int kind;
    public final QualitySelectionCallback callback;
    public final ArrayList qualities;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public DialogActionClickListener1(QualitySelectionCallback callback, ArrayList qualities, int index, LatestEpisodes episode,
                                      Dialog dialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Context and settings come through callback.listener.this$0; qualities is a raw list, so
        // its element is cast to QualityOption, and an index outside the list throws.
        PlayerUtils.openInVlc(callback.listener.this$0.context, ((QualityOption) qualities.get(index)).url, episode,
                callback.listener.this$0.settings);
        // hide only makes the sheet invisible; the install row further on dismisses instead.
        dialog.hide();
    }
}
