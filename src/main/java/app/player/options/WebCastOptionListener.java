/*
 * Click handler for the web-cast option in the stream dialog. It sends the chosen quality's URL,
 * the media and the host config to PlayerUtils.startWebCast, then hides the dialog.
 */
package app.player.options;

import android.app.Dialog;
import android.view.View;

import com.fenlanex.data.local.entity.Media;
import app.model.MediaItem2;
import quality.QualityOption;
import app.util.PlayerUtils;

import java.util.ArrayList;

public final class WebCastOptionListener implements View.OnClickListener { // WebCast Player
    @Override
    public final void onClick(View dialogInterface) {
        // The entry lookup runs before the launch, so an out-of-range index throws here and
        // nothing is started.
        MediaItem2 stream = (MediaItem2) this.media.getVideos().get(this.index);
        // The config comes from the host so the web cast can read app settings; position selects
        // which quality URL is sent.
        PlayerUtils.startWebCast(this.owner.holder.presenter.host.context, ((QualityOption)
                this.qualities.get(this.position)).url, this.media, this.owner.holder.presenter.host.config);
        // Hiding happens after the launch call returns.
        this.dialog.hide();
    }

    public WebCastOptionListener(StreamSelectionCallback callback, ArrayList qualityOptions, int position, Media media, int index, Dialog dialog) {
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
