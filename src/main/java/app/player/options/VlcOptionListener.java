/*
 * Click handler for the external-player option in the stream dialog. It launches the chosen
 * quality's URL together with the media and one of its video entries, then hides the dialog.
 */
package app.player.options;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import app.model.MediaItem2;
import quality.QualityOption;
import app.util.PlayerUtils;

import java.util.ArrayList;

public final class VlcOptionListener implements View.OnClickListener { // Vlc Player
    @Override
    public final void onClick(View view) {
        // position selects the quality URL and index selects the entry from media.getVideos();
        // QualityDialogClickListener passes its playback position as that index.
        PlayerUtils.startVlc(owner.holder.presenter.host.context, ((QualityOption)
                        qualities.get(position)).url, media, (MediaItem2) media.getVideos().get(index));
        // hide() leaves the dialog instance alive instead of dismissing it.
        dialog.hide();
    }

    public VlcOptionListener(StreamSelectionCallback callback, ArrayList qualityOptions, int position, Media media, int index, Dialog dialog) {
        this.owner = callback;
        this.qualities = qualityOptions;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    public final StreamSelectionCallback owner;
    public final ArrayList qualities;
    public final int position;
    public final Media media;
    public final int index;
    public final Dialog dialog;
}
